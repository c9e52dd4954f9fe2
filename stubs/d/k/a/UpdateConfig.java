/*
 * Stand-in for the update checker d.k.a that came with the ad SDK: a check of its update URL.
 * The checker's update service is not here, so start() finds no update and offers none (the
 * app's own update check is app.UpdateManager's).
 */
package d.k.a;

public final class UpdateConfig {

    private UpdateConfig() {
    }

    public static final class Builder {

        Builder() {
        }

        public Builder setUrl(String url) {
            return this;
        }

        public void start() {
        }
    }
}
