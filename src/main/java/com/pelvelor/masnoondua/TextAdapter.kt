/*
 * Feeds DuaTxt items to a RecyclerView-backed pager, one page per item, showing the name, Arabic,
 * Urdu and English fields. Each page has buttons to share its text through a chooser, copy it to
 * the clipboard, and zoom its text. The adapter-level zoom is shared by every holder. The first
 * bind seeds it from the layout's text size, and the zoom buttons then change it in steps of 3.
 * ThemesViewHolder is an inner class so it can reach zoom, listener, share_joke and setClipboard.
 */
package com.pelvelor.masnoondua

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.pelvelor.masnoondua.databinding.SlidingimagesLayout1Binding

class TextAdapter(
    val themesList: ArrayList<DuaTxt>,
    val listener: (Int) -> Unit
) : RecyclerView.Adapter<TextAdapter.ThemesViewHolder>() {

    // Text size shared by all pages of the pager
    var zoom: Float = 0f

    /**
     * Sends plain text as an ACTION_SEND intent wrapped in a chooser titled "Share via", with an
     * empty subject.
     */
    fun share_joke(text: String?, context: Context) {
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_TEXT, text)
        i.type = "text/plain"
        i.putExtra(Intent.EXTRA_SUBJECT, "")
        context.startActivity(Intent.createChooser(i, "Share via"))
    }

    /**
     * The toast is shown before the clip is placed on the system clipboard.
     */
    private fun setClipboard(text: String, context: Context) {
        Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show()
        val clipboard: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as (ClipboardManager)
        val clip: ClipData = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }



    inner class ThemesViewHolder(private val binding:  SlidingimagesLayout1Binding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Recycled holders are bound again for other positions, so texts, listeners and sizes are
         * all reset on every bind.
         */
        fun binData(themeModel: DuaTxt, position: Int) {
            binding.titleUr.text=themeModel.name+"\n"+themeModel.nameEng
            binding.text.text=themeModel.arabic
            binding.textUr.text=themeModel.urdu
            binding.textEng.text=themeModel.english
            // Passes the position captured at bind time to the adapter's listener.
            binding.root.setOnClickListener { listener(position) }

            binding.shareJoke.setOnClickListener {
                // Builds the shared text from the views' current contents; the title line already
                // holds both names separated by a newline.
                share_joke(
                   "${binding.titleUr.text}\n ${binding.text.text} \n${binding.textUr.text}\n${binding.textEng.text}",
                   binding.root.context
                )
            }
            binding.copyJoke.setOnClickListener {
                setClipboard(
                   "${binding.titleUr.text}\n ${binding.text.text} \n${binding.textUr.text}\n${binding.textEng.text}",
                   binding.root.context
                )
            }

            // The first bind takes zoom from the text size, pixels turned into sp; later binds
            // show the zoom already chosen.
            if (zoom==0f) zoom=binding.text.textSize/binding.root.resources.displayMetrics.scaledDensity
            binding.titleUr.textSize=zoom
            binding.text.textSize=zoom
            binding.textUr.textSize=zoom
            binding.textEng.textSize=zoom

            // Zooms in only below 60, so 57 becomes 60 and then stops. Only this page's views
            // change at once; other pages get the new zoom when they are next bound. The toast
            // shows the sp value followed by "%".
            binding.zoomIn.setOnClickListener {
                if (zoom<60f){
                    zoom += 3
                    Toast.makeText(binding.root.context, "Zoom $zoom %", Toast.LENGTH_SHORT).show()
                    binding.titleUr.textSize = zoom
                    binding.text.textSize = zoom
                    binding.textUr.textSize = zoom
                    binding.textEng.textSize = zoom

                }
            }


            binding.zoomOut.setOnClickListener {
                // Zooms out only above 10, so 13 goes to 10 and stops, while 11 would go on to 8.
                if (zoom>10f){zoom -=3
                    Toast.makeText(binding.root.context, "Zoom $zoom %", Toast.LENGTH_SHORT).show()
                    binding.titleUr.textSize=zoom
                    binding.text.textSize=zoom
                    binding.textUr.textSize=zoom
                    binding.textEng.textSize=zoom
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThemesViewHolder {
        // Inflates without attaching to the parent, because the RecyclerView adds the view itself.
        return ThemesViewHolder(
            SlidingimagesLayout1Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ThemesViewHolder, position: Int) {
        holder.binData(themesList[position], position)
    }

    override fun getItemCount(): Int {
        // The page count equals the list size, so an empty list gives no pages.
        return if (themesList.isNotEmpty()) themesList.size else 0
    }
}
