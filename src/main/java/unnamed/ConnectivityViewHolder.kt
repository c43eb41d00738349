package unnamed

import androidx.recyclerview.widget.RecyclerView

/** An energy toggle row; [listener] is the battery screen. */
class ConnectivityViewHolder(val binding: ItemEnergySwitchBinding, val listener: BatteryInfoListener) :
    RecyclerView.ViewHolder(binding.root)
