/*
 * Looks up seven child views of one root view and keeps them in public fields that callers read
 * directly.
 */
package app.ui.loadmore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.solmezo.motion.R;

public class ViewRefHolder {
    public ViewRefHolder(View view) {
        this.rootView = view;
        // The fields are filled during construction. An id missing from rootView leaves its field
        // null, because findViewById returns null in that case.
        bindViews();
    }

    public View rootView;
    public AppCompatImageView ackIcon;
    public LinearLayout container;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView closeIcon;
    public ImageView confirmIcon;
    public ImageView titleIcon;

    public final void bindViews() {
        ackIcon = rootView.findViewById(R.id.ack_icon);
        container = rootView.findViewById(R.id.container);
        leftIcon = rootView.findViewById(R.id.left_icon);
        rightIcon = rootView.findViewById(R.id.right_icon);
        closeIcon = rootView.findViewById(R.id.close_icon);
        confirmIcon = rootView.findViewById(R.id.confirm_icon);
        titleIcon = rootView.findViewById(R.id.title_icon);
    }
}
