package app.ui2;

/**
 * The screen that holds a VideoAdapter; VideoClickListener opens the detail from it.
 */
public interface VideoItemListener {
}
