package prompt.ui.host.view;

import android.app.Activity;
import android.view.View;

// SHIM: replaced under the menu/tip issue.
public class TipView {
    public interface OnDismissListener { void onDismiss(TipView tipView, int reason); }
    public static class Builder {
        public Builder(Activity activity) { }
        public Builder setTarget(View v) { return this; }
        public Builder setTitle(String s) { return this; }
        public Builder setDescription(String s) { return this; }
        public Builder setListener(OnDismissListener l) { return this; }
        public Builder setOutsideTouchable(boolean b) { return this; }
        public Builder setCancelable(boolean b) { return this; }
        public TipView show() { return new TipView(); }
    }
}
