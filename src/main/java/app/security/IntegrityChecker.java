/*
 * Runs the given text through ModelManager's integrity-detection task and reports whether the
 * predicted label marks it as flagged. checkIntegrity builds a one-row feature batch, pairs that
 * row with the text, and reads back a single label. A null result array or a null first label is
 * treated as "none". Exceptions caught during the model call or the final comparison go to
 * CrashShieldHandler and yield false, so callers get false both for unflagged text and for those
 * failures.
 */
package app.security;

import com.facebook.appevents.ml.ModelManager;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * 使用 MTML_INTEGRITY_DETECT 模型检测文本
 */

public final class IntegrityChecker {

    public static boolean integrityFailed;
    public static boolean integrityChecked;

    /**
     * Shared instance; the checker's own fields are static, so one object serves every caller.
     */
    public static final IntegrityChecker INSTANCE = new IntegrityChecker();


    /**
     * 检测文本
     *
     * @param signStr 待检测的文本
     * @return 模型结果不是 "none" 时返回 true
     */
    public final boolean checkIntegrity(final String signStr) {
        // Once CrashShieldHandler reports this object as crashing, the model is skipped and the
        // answer is false.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        boolean disabled;
        try {
            disabled = CrashShieldHandler.isObjectCrashing(this);
        } catch (Throwable t) {
            CrashShieldHandler.handleThrowable(t, this);
            return false;
        }
        String label = null;
        if (!disabled) {
            try {
                // 30 维全零输入
                float[] features = new float[30];
                for (int i = 0; i < 30; i++) {
                    features[i] = 0.f;
                }

                // Batch of one: one feature row and one text, so predictions[0] is the label for
                // signStr.
                String[] predictions = ModelManager.predict(ModelManager.Task.MTML_INTEGRITY_DETECT, new float[][]{features}, new String[]{signStr});

                // A missing array and a missing label both become "none", which the final
                // comparison turns into false.
                if (predictions != null) {
                    label = predictions[0];
                    if (label == null) {
                        label = "none";
                    }
                } else {
                    label = "none";
                }
            } catch (Throwable t) {
                // The nested try stops an exception thrown by the handler itself from escaping;
                // either way the result is false.
                try {
                    CrashShieldHandler.handleThrowable(t, this);
                    return false;
                } catch (Throwable t1) {
                    CrashShieldHandler.handleThrowable(t1, this);
                    return false;
                }
            }
        }

        try {
            // Calling equals on the literal keeps a null label from throwing.
            return !"none".equals(label);
        } catch (Throwable t1) {
            CrashShieldHandler.handleThrowable(t1, this);
            return false;
        }
    }
}
