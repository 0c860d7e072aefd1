/*
 * Shows each Application in a list as an R.layout.card view whose ImageView R.id.s gets the item's
 * int as a drawable resource. A holder's click listener is set once and reports the holder's last
 * bound position to the OnclickInterface given through setOnclickListenerr.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {

    LayoutInflater inflater;
    Context context;
    List<Application> application;

    OnclickInterface onclickInterface;

    /**
     * Must be called before any card is tapped, since onClick calls the interface without a null
     * check.
     */
    public void setOnclickListenerr(OnclickInterface inter)
    {
        this.onclickInterface=inter;
    }
    RVAdapter(Context context, List<Application> application){
        this.context=context;
        this.application=application;
        inflater =(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    @NonNull
    public RVAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType){
        View view = inflater.inflate(R.layout.card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RVAdapter.ViewHolder holder, int position) {
        // Holders are reused across positions, so this is rewritten on every bind and the click
        // reports the current item.
        holder.vposition=position;
        holder.drawable.setImageResource(application.get(position).getDrawable());

    }

    @Override
    public int getItemCount() {
        return application.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView summary;
        ImageView drawable;

        int vposition;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // vposition is read at click time, not captured when the listener is set.
                    onclickInterface.ViewOnclick(v,vposition);
                }
            });
            drawable=itemView.findViewById(R.id.s);
        }
    }
}
