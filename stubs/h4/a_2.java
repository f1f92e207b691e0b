// Stand-in for the ad SDK: an ad error. Not the real SDK.
package h4;

public class a_2 {
    private final String message;

    a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
