/*
 * Fills a spinner or list with rows, each pairing an image resource with the caption at the same
 * index of a second array. Every row is inflated from spinner_row and filled in getView.
 */
package com.zennetix.cmeedition.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.zennetix.cmeedition.R

class SpinnerAdapter(context: Context, private val images: IntArray, private val text: Array<String?>) :
    BaseAdapter() {
    private val inflter: LayoutInflater = LayoutInflater.from(context)
    /**
     * The count comes from images alone, so text must have at least as many entries or getView
     * fails on the extra indices.
     */
    override fun getCount(): Int {
        return images.size
    }

    /**
     * No item object or id is exposed, so callers must work with the selected position.
     */
    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    @SuppressLint("ViewHolder", "InflateParams")
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        // A new row is inflated on every call, and the recycled view passed in is not reused.
        @SuppressLint("ViewHolder", "InflateParams") val view = inflter.inflate(R.layout.spinner_row, null)
        val headline = view.findViewById<ImageView>(R.id.imageView)
        val inhalt = view.findViewById<TextView>(R.id.textView)
        headline.setImageResource(images[i])
        inhalt.text = text[i]
        return view
    }

}
