/*
 * Holds one custom ad entry: icon and banner image sources, title, description, link and button
 * text, each with a default. equals and hashCode compare all six fields and handle nulls. toString
 * lists the fields, printing buttonText under the label btn_text.
 */
package com.vallerix.videos.android.ads;

public final class CustomAd {

    public String icon = "";
    public String banner = "";
    public String title = "";
    public String description = "";
    public String link = "https://google.com";
    public String buttonText = "Play Now";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof CustomAd)) return false;

        CustomAd customAd = (CustomAd) o;

        // The fields are public and can be set to null, so each check treats two nulls as equal
        // and a null against a value as different.
        if (icon != null ? !icon.equals(customAd.icon) : customAd.icon != null)
            return false;
        if (banner != null ? !banner.equals(customAd.banner) : customAd.banner != null)
            return false;
        if (title != null ? !title.equals(customAd.title) : customAd.title != null)
            return false;
        if (description != null ? !description.equals(customAd.description) : customAd.description != null)
            return false;
        if (link != null ? !link.equals(customAd.link) : customAd.link != null)
            return false;
        return buttonText != null ? buttonText.equals(customAd.buttonText) : customAd.buttonText == null;
    }

    @Override
    public int hashCode() {
        // Folds the six hashes with multiplier 31 in the same field order equals uses, counting a
        // null as 0, so equal objects get equal hashes.
        int result = icon != null ? icon.hashCode() : 0;
        result = 31 * result + (banner != null ? banner.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (buttonText != null ? buttonText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomAd{" +
                "icon='" + icon + '\'' +
                ", banner='" + banner + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", link='" + link + '\'' +
                ", btn_text='" + buttonText + '\'' +
                '}';
    }
}
