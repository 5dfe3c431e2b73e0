/*
 * Builds the swipeable pages of a ViewPager, one per position, each showing a two-line Urdu and
 * English title and then Arabic, Urdu and English text taken from the Utils arrays at that
 * position. The page count comes from the IMAGES list, so every Utils array read here needs at
 * least that many entries. Each page has share and copy buttons that join the title with the
 * page's current texts. Each page also has zoom buttons that resize the four TextViews on that
 * page and update the shared zoom field.
 */
package com.pelvelor.masnoondua;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class SlidingImage_Adapter2 extends PagerAdapter {


    /**
     * Only its size is used, as the page count.
     */
    private ArrayList<String> IMAGES;
    private LayoutInflater inflater;
    private Context context;

    /**
     * One value for the whole adapter: the first page built sets it, and every page's zoom buttons
     * read and change it.
     */
    float zoom;


    public SlidingImage_Adapter2(Context context, ArrayList<String> IMAGES) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view given here is the one instantiateItem returned, so removing it undoes the
        // addView made there.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        // attachToRoot is false because the page is added to the container by hand at the end of
        // instantiateItem.
        View myImageLayout = inflater.inflate(R.layout.slidingimages_layout1, view, false);




        final TextView title_ur=myImageLayout.findViewById(R.id.title_ur);

        // Both typefaces are loaded from assets again for every page built.
        Typeface urdu_font = Typeface.createFromAsset(context.getAssets(),
                "urdu.ttf");
        Typeface arabic_font = Typeface.createFromAsset(context.getAssets(),
                "arabic.ttf");
        title_ur.setTypeface(urdu_font);
             title_ur.setText(Utils.title_ur[position]+"\n"+Utils.title_eng[position]);

       final TextView text=myImageLayout.findViewById(R.id.text);

        final TextView text_ur=myImageLayout.findViewById(R.id.text_ur);
        text_ur.setTypeface(urdu_font);
        // Concatenating with "" turns the array element into a String before it is set.
        text_ur.setText(""+Utils.dua_ur[position]);

        final TextView text_eng=myImageLayout.findViewById(R.id.text_eng);
        text_eng.setText(""+Utils.dua_eng[position]);





        ImageButton share_joke=myImageLayout.findViewById(R.id.share_joke);
        share_joke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextViews are read when the button is clicked, so the shared text follows
                // the order title, Arabic, Urdu, English.
                share_joke(Utils.title_ur[position]+"\n"+Utils.title_eng[position]+"\n\n"+text.getText().toString() +"\n\n"+text_ur.getText().toString()+"\n\n"+text_eng.getText().toString());
            }
        });
        ImageButton copy_joke=myImageLayout.findViewById(R.id.copy_joke);
        copy_joke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClipboard(Utils.title_ur[position]+"\n"+Utils.title_eng[position]+"\n\n"+text.getText().toString() +"\n\n"+text_ur.getText().toString()+"\n\n"+text_eng.getText().toString());

            }
        });

        text.setTypeface(arabic_font);
        text.setText(""+Utils.dua_ar[position]);


        // The first page built takes zoom from the title's size, pixels turned into sp; later pages
        // show the zoom already chosen.
        if(zoom==0){
            // getTextSize returns pixels, while setTextSize(float) takes sp. For example, a 48 px
            // title with a scaledDensity of 3 gives a zoom of 16.
            zoom=title_ur.getTextSize()/context.getResources().getDisplayMetrics().scaledDensity;
        }
        title_ur.setTextSize(zoom);
        text.setTextSize(zoom);
        text_ur.setTextSize(zoom);
        text_eng.setTextSize(zoom);
        ImageButton zoom_inbutton=myImageLayout.findViewById(R.id.zoom_in);
        zoom_inbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The check happens before the step of 3, so from 16 the zoom goes 19, 22 … 58,
                // then to 61, and stops there. Only this page's views are resized, so other pages
                // already built keep their old size until they are rebuilt.
                if(zoom<60){
                    zoom=zoom+3;
                    Toast.makeText(context,"Zoom "+zoom+" %",Toast.LENGTH_SHORT).show();

                    title_ur.setTextSize(zoom);
                    text.setTextSize(zoom);
                    text_ur.setTextSize(zoom);
                    text_eng.setTextSize(zoom);

                }


            }
        });
        ImageButton zoom_outbutton=myImageLayout.findViewById(R.id.zoom_out);
        zoom_outbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starting from 16, the zoom goes to 13, then 10, and stops there, because 10 is
                // not greater than 10.
                if(zoom>10){
                    zoom=zoom-3;
                    Toast.makeText(context,"Zoom "+zoom+" %",Toast.LENGTH_SHORT).show();
                    title_ur.setTextSize(zoom);
                    text.setTextSize(zoom);
                    text_ur.setTextSize(zoom);
                    text_eng.setTextSize(zoom);

                }
            }
        });

        // The page view is returned as the key object, which isViewFromObject compares against.
        view.addView(myImageLayout, 0);
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * The adapter keeps no state of its own, so nothing is restored and saveState returns null.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
    /**
     * Sends the text as text/plain with an empty subject and lets the user pick the target app
     * from a chooser.
     */
    void share_joke(String post_body){

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, post_body);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        context.startActivity(Intent.createChooser(sendIntent,"Share via"));

    }
    private void setClipboard(String message) {
        Toast.makeText(context,"Text Copied",Toast.LENGTH_SHORT).show();
        // Versions before Honeycomb use the older text-only clipboard manager. Newer versions
        // store the text as a ClipData labelled "Copied Text".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ((android.text.ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE)).setText(message);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", message);
            clipboard.setPrimaryClip(clip);

        }
    }
}
