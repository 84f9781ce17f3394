package app.ui;

/**
 * The screen that holds a VideoAdapter; VideoClickListener opens the detail from it.
 */
public interface VideoItemListener {
}
