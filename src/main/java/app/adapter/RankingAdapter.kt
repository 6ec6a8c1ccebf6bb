/*
 * Shows a ranked list of users with their egg counts in a ListView. Each row is inflated fresh
 * from the matching map in dataList, which should hold "name" and "eggs", and the row's rank is
 * its position plus one.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.jalnevio.egg.R

import java.util.HashMap

public class RankingAdapter(
    private val context: Context,
    private val dataList: java.util.ArrayList<HashMap<String, String>>
) : BaseAdapter(){
    private val inflater: LayoutInflater
            = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = dataList.get(position)

        val rowView = inflater.inflate(R.layout.list_ranking, parent, false)

        // The rank comes from list order, not from the data: position 0 shows 1, so the ranking
        // depends entirely on how dataList is ordered.
        rowView.findViewById<TextView>(R.id.row_rank).text = (position + 1).toString()
        rowView.findViewById<TextView>(R.id.row_username).text = item["name"]
        // If the map has no "eggs" key, toString() on the null value shows the text "null" instead
        // of throwing.
        rowView.findViewById<TextView>(R.id.row_quantity).text = item["eggs"].toString()

        // Rows alternate colours: even positions (0, 2, 4, ...) get the blue tone and odd ones the
        // light grey.
        rowView.setBackgroundColor(Color.parseColor(if (position % 2 == 0) "#92A6CD" else "#f5f5f5"));

        return rowView
    }
}
