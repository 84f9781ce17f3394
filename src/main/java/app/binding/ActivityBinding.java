/*
 * Sets a screen's layout and then caches the views its listeners use, so each lookup happens only
 * once per screen.
 */
package app.binding;

import android.app.Activity;
import android.view.View;

import com.vallerix.videos.android.R;

/**
 * The views of a screen that its listeners read, looked up once after the layout is set. A view
 * that the layout does not hold stays null.
 */
public final class ActivityBinding {
    public final View root;
    public final View nameInput;
    public final View nickNameInput;
    public final View agreeCheckBox;
    public final View datePicker;
    public final View contentView;
    public final View progressIndicator;

    public ActivityBinding(Activity activity, int layout) {
        // setContentView must come first, because findViewById before it finds nothing and every
        // field would be null.
        activity.setContentView(layout);
        // android.R.id.content is the frame that holds the inflated layout, so root is its parent
        // rather than the layout's own top view.
        root = activity.findViewById(android.R.id.content);
        nameInput = activity.findViewById(R.id.nameInput);
        nickNameInput = activity.findViewById(R.id.nickNameInput);
        agreeCheckBox = activity.findViewById(R.id.agreeCheckBox);
        datePicker = activity.findViewById(R.id.datePicker);
        contentView = activity.findViewById(R.id.contentView);
        progressIndicator = activity.findViewById(R.id.progressIndicator);
    }
}
