// Stand-in for ShareSDK's OnekeyShare: hands the title, text and url to Android's share chooser.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class OnekeyShare {
    private String title, titleUrl, text, url, site;
    private Bitmap image;

    public void disableSSOWhenAuthorize() { }   // no third-party sign-in here
    public void setTitle(String title) { this.title = title; }
    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
    public void setText(String text) { this.text = text; }
    /**
     * The bitmap is kept, but show sends only text, unlike ShareSDK's OnekeyShare, which shares
     * the image as well.
     */
    public void setImageData(Bitmap image) { this.image = image; }
    public void setUrl(String url) { this.url = url; }
    public void setSite(String site) { this.site = site; }

    public void show(Context context) {
        String link = url != null ? url : titleUrl;
        String body = text == null ? "" : text;
        if (link != null) body = body.isEmpty() ? link : body + " " + link;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title != null ? title : site)
                .putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
