/*
 * Lists shop items and lets the player place an order for one, paying in eggs. getView fills a row
 * from a map with "name", "quantity", "price" and "description". It disables the buy button when
 * the player can't afford the item or it is out of stock, and wires the button to POST an order.
 * While the request runs, the list is hidden behind the loader. On success a message and a button
 * appear and the negated price is passed to EggStats.addEggs; on failure the list comes back.
 */
package app.adapter

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest

import com.jalnevio.egg.R

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

public class ShopAdapter(
    private val context: Context,
    private val listView: ListView,
    private val loader: ProgressBar,
    private val messageLabel: TextView,
    private val messageButton: Button,
    private val store: SharedPreferences,
    private val dataList: ArrayList<HashMap<String, String>>
) : BaseAdapter() {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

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
        val item = dataList[position]

        val rowView = inflater.inflate(R.layout.list_row, parent, false)

        rowView.findViewById<TextView>(R.id.row_name).text = item["name"]
        rowView.findViewById<TextView>(R.id.row_quantity).text = item["quantity"].toString()
        rowView.findViewById<TextView>(R.id.row_price).text = item["price"].toString()
        rowView.findViewById<TextView>(R.id.row_description).text = item["description"].toString()

        // Both values are parsed with toInt(), so a missing or non-numeric price or quantity
        // throws NumberFormatException here. Example: with 40 eggs and a price of 50 the button is
        // disabled, and with 60 eggs but quantity 0 it is disabled too.
        if (EggStats.eggs < item["price"].toString().toInt() || item["quantity"].toString().toInt() == 0) {
            rowView.findViewById<Button>(R.id.row_button_buy).isEnabled = false
        }

        rowView.tag = position

        rowView.setBackgroundColor(Color.parseColor(if (position % 2 == 0) "#e5e5e5" else "#f5f5f5"))

        // Place an order for the item when the buy button is clicked
        rowView.findViewById<Button>(R.id.row_button_buy).setOnClickListener(View.OnClickListener {
            // Hiding the list behind the loader keeps any buy button from being tapped again while
            // this order is pending; each listener below changes these views again.
            listView.visibility = View.GONE
            loader.visibility = View.VISIBLE

            // The order names the item by its "name" value, not by position, and adds the user's
            // id and token from EggStats.
            val params = mapOf(
                "itemName" to item["name"].toString(),
                "id" to EggStats.userId,
                "token" to EggStats.secureToken
            )

            val jsonBody = JSONObject(params)

            val listener: Response.Listener<JSONObject>? = object : Response.Listener<JSONObject> {
                override fun onResponse(response: JSONObject) {
                    messageLabel.text = "Success, you will receive an email in a short time to receive your prize."
                    loader.visibility = View.GONE
                    messageButton.visibility = View.VISIBLE
                    messageLabel.visibility = View.VISIBLE

                    // Eggs are only charged in this success callback, so a failed or timed-out
                    // order leaves the count unchanged. Example: a price of 30 passes -30.
                    EggStats.addEggs(-(item["price"].toString().toInt()), store, null, context)
                }
            }

            val errorListener: Response.ErrorListener? = object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError?) {
                    // On any error, including a timeout after the 2500 ms wait, the list reappears
                    // and no message is shown, so the user can try again.
                    listView.visibility = View.VISIBLE
                    loader.visibility = View.GONE
                }
            }

            val postRequest: Request<JSONObject> = JsonObjectRequest(
                Request.Method.POST,
                "https://orders.example/order.php",
                jsonBody,
                listener,
                errorListener
            )

            // The order POST is sent once and waits 2500 ms: a resent order could be placed twice.
            postRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    2500,
                    0,
                    1.0f
                )
            )

            // The request runs asynchronously on the queue that RequestQueueHolder returns for
            // this context; getView returns at once, and the listeners above run when the request
            // finishes.
            RequestQueueHolder.Companion.getInstance(context).enqueue(postRequest)
        })

        return rowView
    }
}
