/*
 * Stand-in for the Android Support Library's RemoteInput, which no registry reachable here serves.
 * Only the members this app calls; it hands on to android.app.RemoteInput, so that a reply typed
 * into it comes back through android.app.RemoteInput.getResultsFromIntent.
 */
package android.support.v4.app;

public class RemoteInput {
    final android.app.RemoteInput remoteInput;

    RemoteInput(android.app.RemoteInput remoteInput) {
        this.remoteInput = remoteInput;
    }

    public static class Builder {
        private final android.app.RemoteInput.Builder builder;

        public Builder(String resultKey) {
            builder = new android.app.RemoteInput.Builder(resultKey);
        }

        public Builder setLabel(CharSequence label) {
            builder.setLabel(label);
            return this;
        }

        public RemoteInput build() {
            return new RemoteInput(builder.build());
        }
    }
}
