/*
 * Binds a list of Menus entries to RecyclerView rows inflated from ItemMenuBinding. Each row shows
 * the entry's name and image resource, and a tap reports the row's position through the listener
 * callback.
 */
package com.pelvelor.masnoondua

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvelor.masnoondua.databinding.ItemMenuBinding

class MenuAdapter(
    val themesList: ArrayList<Menus>, val listener: (position: Int) -> Unit

) : RecyclerView.Adapter<MenuAdapter.ThemesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemesViewHolder {
        val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemesViewHolder(binding)
    }

    /**
     * Returns the list size, so an empty list yields 0 and shows no rows.
     */
    override fun getItemCount(): Int = if (themesList.isNotEmpty()) themesList.size else 0


    override fun onBindViewHolder(themesViewHolder: ThemesViewHolder, position: Int) {
        val theme: Menus = themesList[position]
        themesViewHolder.binData(theme, position)
    }

    inner class ThemesViewHolder(private val binding: ItemMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun binData(themeModel: Menus, position: Int) {

            binding.tv.text = themeModel.name

            binding.img.setImageResource(themeModel.img)
            // The whole row is clickable, and the listener receives the position passed in when
            // this row was bound.
            binding.root.setOnClickListener {
                listener(position)
            }

        }


    }
}
