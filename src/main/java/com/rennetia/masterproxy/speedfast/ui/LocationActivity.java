/*
 * Lists the servers from ServerRepository in a two-column grid and lets the user pick one.
 * onCreate registers an AdDismissListener as AdmobManager.serverCallback and loads the repository
 * list into the adapter, which initViews must already have created. A tap moves the selection flag
 * to the tapped server, posts a LocationResultEvent saying whether the choice changed, and closes
 * the screen with no transition. Back shows a queued server ad instead of leaving when one is
 * available.
 */
package com.rennetia.masterproxy.speedfast.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rennetia.masterproxy.speedfast.R;
import com.rennetia.masterproxy.speedfast.ad.AdmobManager;
import com.rennetia.masterproxy.speedfast.ad.LoadPos;
import com.rennetia.masterproxy.speedfast.adapter.OnItemViewClickListener;
import com.rennetia.masterproxy.speedfast.base.ScaledActivity;
import com.rennetia.masterproxy.speedfast.entity.Server;
import com.rennetia.masterproxy.speedfast.event.LocationResultEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.rennetia.masterproxy.speedfast.adapter.ServerAdapter;
import viewbinding.ActivityLocationBinding;
import repository.ServerRepository;
import app.ui.callbacks.AdDismissListener;
import app.ui.callbacks.SecondaryClickListener;
import viewmodel.LocationViewModel;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LocationActivity extends ScaledActivity {
    /**
     * Set by initData; initViews throws if it is still null.
     */
    public ActivityLocationBinding binding;
    /**
     * Created in initViews; onCreate and the tap handler throw if it does not exist yet.
     */
    public ServerAdapter mAdapter;

    public LocationActivity() {
        DefaultViewModelFactoryProducer factoryProducer = new DefaultViewModelFactoryProducer(this);
        KClass<LocationViewModel> binding = Reflection.getOrCreateKotlinClass(LocationViewModel.class);
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(this);
        Intrinsics.checkNotNullParameter(binding, "viewModelClass");
        Intrinsics.checkNotNullParameter(storeProducer, "storeProducer");
        Intrinsics.checkNotNullParameter(factoryProducer, "factoryProducer");
    }

    @Override
    public void initViews() {
        ActivityLocationBinding activityLocationBinding = this.binding;
        if (activityLocationBinding != null) {
            ((AppCompatImageView) activityLocationBinding.btnReturn).setOnClickListener(new SecondaryClickListener(this));
            ServerAdapter newAdapter = new ServerAdapter();
            this.mAdapter = newAdapter;
            // Runs for a tap on the grid item at position, an index into the adapter's dataList.
            OnItemViewClickListener clickListener = new OnItemViewClickListener() {
                @Override
                public void onItemViewClick(int position) {
                    ServerAdapter serverAdapter = LocationActivity.this.mAdapter;
                    if (serverAdapter != null) {
                        List<Server> list = serverAdapter.dataList;
                        // Read before the flags are reset, so it tells whether the tapped server
                        // was the one already selected.
                        boolean isSelect = list.get(position).isSelect();
                        // Every flag is cleared and then the tapped one is set, so exactly one
                        // server ends up selected. After onCreate's addAll these are the same
                        // Server objects as in ServerRepository.servers, so the flags change there
                        // too.
                        for (Server server : list) {
                            server.setSelect(false);
                        }
                        list.get(position).setSelect(true);
                        ServerAdapter refreshAdapter = LocationActivity.this.mAdapter;
                        if (refreshAdapter != null) {
                            // Copy first: the adapter's list is the one being cleared
                            List<Server> servers = new ArrayList<>(list);
                            refreshAdapter.dataList.clear();
                            refreshAdapter.dataList.addAll(servers);
                            refreshAdapter.notifyDataSetChanged();
                            // true only when a different server was picked; tapping the server
                            // that was already selected posts false.
                            EventBus.getDefault().post(new LocationResultEvent(!isSelect));
                            LocationActivity.this.finish();
                            // Zero for both animations, so the screen closes with no transition.
                            LocationActivity.this.overridePendingTransition(0, 0);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            };
            Objects.requireNonNull(newAdapter);
            Intrinsics.checkNotNullParameter(clickListener, "listener");
            newAdapter.listener = clickListener;
            ActivityLocationBinding listBinding = this.binding;
            if (listBinding != null) {
                RecyclerView recyclerView = (RecyclerView) listBinding.recyclerView;
                // Span count 2: servers fill two columns row by row, items 0 and 1 on the first
                // row.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                ServerAdapter adapter = this.mAdapter;
                if (adapter != null) {
                    recyclerView.setAdapter(adapter);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void initData() {
        View view = getLayoutInflater().inflate(R.layout.activity_location, null, false);
        // id holds the view being looked up, so the exception names the first missing one.
        int id = R.id.btnReturn;
        AppCompatImageView btnReturn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnReturn);
        if (btnReturn != null) {
            id = R.id.layoutBar;
            RelativeLayout layoutBar = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutBar);
            if (layoutBar != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.title;
                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The root is cast to LinearLayout; any other root type fails here with
                        // ClassCastException.
                        this.binding = new ActivityLocationBinding((LinearLayout) view, btnReturn, layoutBar, recyclerView, title);
                        setContentView((LinearLayout) this.binding.root);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBackPressed() {
        // While a server ad is queued and the activity is live, the ad is shown instead. This path
        // does not call super.onBackPressed, so the activity is not closed here.
        if (!AdmobManager.serverAds.isEmpty() && !isFinishing() && !isDestroyed()) {
            AdmobManager.showAd(LoadPos.SERVER, this);
        } else {
            // With no ad queued, or with the activity ending, back is handled normally.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mAdapter must already be set at this point. It is created in initViews, and if that has
        // not run, the uninitialized-property check below throws.
        super.onCreate(savedInstanceState);
        AdDismissListener adCallBack = new AdDismissListener(this);
        Intrinsics.checkNotNullParameter(adCallBack, "adCallBack");
        // A static registration that replaces any serverCallback set earlier.
        AdmobManager.serverCallback = adCallBack;
        ServerAdapter adapter = this.mAdapter;
        if (adapter != null) {
            List<Server> list = ServerRepository.servers;
            Intrinsics.checkNotNullParameter(list, "list");
            // addAll copies references, so the adapter holds the repository's own Server objects
            // and later selection changes affect those objects.
            adapter.dataList.clear();
            adapter.dataList.addAll(list);
            adapter.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }
}
