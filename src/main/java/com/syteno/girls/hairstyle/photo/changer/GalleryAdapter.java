/*
 * Binds each path in data to one inflated card, decoding the file into the card's ImageView every
 * time a holder is bound. The list is held by reference, so getItemCount follows later changes to
 * that same list. Nothing here notifies the RecyclerView when the list changes.
 */
package com.syteno.girls.hairstyle.photo.changer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid adapter that shows the image of each file path in the card layout.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    Context context;
    ArrayList<String> data;

    GalleryAdapter(Context context, ArrayList<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Decodes on the UI thread, at the file's full size, on every bind, including rebinds
        // while scrolling.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so that each bind only sets the bitmap.
            image = itemView.findViewById(R.id.s);
        }
    }
}
