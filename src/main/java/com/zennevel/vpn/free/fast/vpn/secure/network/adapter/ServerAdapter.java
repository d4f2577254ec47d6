/*
 * Adapts a list of ServerInfo to RecyclerView rows inflated from item_server. Each holder looks up
 * its flag and country views once, and binding fills them from the server at that position. The
 * list is held by reference, not copied, so its size and order when a row binds decide what is
 * shown.
 */
package com.zennevel.vpn.free.fast.vpn.secure.network.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevel.vpn.free.fast.vpn.secure.network.R;
import com.zennevel.vpn.free.fast.vpn.secure.network.model.ServerInfo;

import java.util.List;

/**
 * One row a server, showing its flag and country. A tap on a row calls the listener's onItemClick
 * with that row's position.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ViewHolder> {
    private final Context context;
    private final List<ServerInfo> servers;
    /**
     * An AdapterView listener is reused though no AdapterView exists, so it is called with null as
     * its parent.
     */
    private final AdapterView.OnItemClickListener listener;

    public ServerAdapter(Context context, List<ServerInfo> servers, AdapterView.OnItemClickListener listener) {
        this.context = context;
        this.servers = servers;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A flag "DE" looks up R.drawable.de; getIdentifier gives 0 when no drawable has that
        // name.
        ServerInfo server = servers.get(position);
        // The flag drawable is found by its lowercased name, as on the main screen.
        holder.flag.setImageResource(context.getResources().getIdentifier(server.getFlagName().toLowerCase(), "drawable", context.getPackageName()));
        holder.country.setText(server.getCountryName());
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView flag;
        final TextView country;

        ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.serverFlag);
            country = itemView.findViewById(R.id.serverCountry);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) while the adapter is
            // updating; this adapter sets no stable ids, so the id passed is RecyclerView.NO_ID
            // (-1).
            listener.onItemClick(null, view, getAdapterPosition(), getItemId());
        }
    }
}
