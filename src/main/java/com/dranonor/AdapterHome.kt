/*
 * Fills a RecyclerView with one tile per string in a shared list, styles each tile by its position
 * and passes taps on to a listener. onCreateViewHolder inflates the row layout through data
 * binding, onBindViewHolder hands the position to the holder's bind, and bind reads the title,
 * picks the background and text colour, and sets the click handler. The list is held by reference,
 * so the caller must notify the adapter after it changes the list.
 */
package com.dranonor

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dranonor.databinding.RowHomeBinding

class AdapterHome(
    var activity: Activity,
    var list: MutableList<String>,
    var onCustomClickListener: OnCustomClickListener
) : RecyclerView.Adapter<AdapterHome.MyViewHolder>() {
    /**
     * Inner so that bind can read the adapter's list, activity and listener directly.
     */
    inner class MyViewHolder(var binding: RowHomeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val title: String = list.get(position)
            binding.tvTitle.setText(title)


            // Styles repeat every four rows, for example position 5 gives 5 % 4 = 1 and looks the
            // same as position 1.
            when (position % 4) {
                0 -> {
                    binding.llMain.setBackgroundResource(R.drawable.bg_technology_rounded)
                    binding.tvTitle.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.goal_create_text_color
                        )
                    )
                }
                1 -> {
                    binding.llMain.setBackgroundResource(R.drawable.bg_science_rounded)
                    binding.tvTitle.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.journal_create_text_color
                        )
                    )

                }
                2 -> {
                    binding.llMain.setBackgroundResource(R.drawable.bg_six)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorWater2))
                }
                3 -> {
                    binding.llMain.setBackgroundResource(R.drawable.bg_business_rounded)
                    binding.tvTitle.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.badge_text_color
                        )
                    )

                }
                4 -> {
                    binding.llMain.setBackgroundResource(R.drawable.bg_other_rounded)
                    binding.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.colorWater2))
                }
            }


            // The listener is set again on every bind and reports adapterPosition when the tap
            // happens, not the position captured here, so it follows the holder if rows move after
            // binding.
            binding.llMain.setOnClickListener {
                onCustomClickListener.onListItemClicked(adapterPosition)
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding: RowHomeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.row_home, parent, false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(position)

    }


}
