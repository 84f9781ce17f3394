/*
 * An immutable record of the three values that an input method commit hands over.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed from an input method: where it is, what it is and an optional link to it.
 */
public final class ContentInfoImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    /**
     * No argument is checked, so a null contentUri or description is kept as given.
     */
    public ContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
