/*
 * Shows the albums held in GalleryPhotoAlbum objects, as grid cards or as list rows, chosen by
 * isgrid at construction. Grid holders are sized once through Utility in onCreateViewHolder. Each
 * bind sets the name, decodes the cover from the album's data path, and sets a tap. The tap starts
 * the All_Album_Image's album_screen with "BUCKETID" and "BUCKETNAME".
 */
package com.galrotix.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrotix.gallery.R;
import com.galrotix.gallery.activity.All_Album_Image;
import com.galrotix.gallery.model.GalleryPhotoAlbum;
import com.galrotix.gallery.view.Utility;

import java.util.ArrayList;

/**
 * The image or video albums, as grid cards (sized by Utility for TabClass's columns) or list rows:
 * cover and name. A tap opens the album in the album screen's album_screen.
 */
public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.AlbumHolder> {
    Context context;
    All_Album_Image all_album_image;
    ArrayList<GalleryPhotoAlbum> arrayListAlbums;
    boolean isgrid;

    public GalleryAlbumAdapter(Context context, All_Album_Image all_album_image, ArrayList<GalleryPhotoAlbum> arrayListAlbums, boolean isgrid, RecyclerView recyclerView) {
        this.context = context;
        this.all_album_image = all_album_image;
        this.arrayListAlbums = arrayListAlbums;
        this.isgrid = isgrid;
    }

    public static class AlbumHolder extends RecyclerView.ViewHolder {
        ImageView album_cover;
        TextView album_name;

        AlbumHolder(View itemView) {
            super(itemView);
            album_cover = (ImageView) itemView.findViewById(R.id.album_cover);
            album_name = (TextView) itemView.findViewById(R.id.album_name);
        }
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isgrid picks the layout. Both layouts must contain album_cover and album_name, and the
        // grid layout also album_card.
        View view = LayoutInflater.from(context).inflate(isgrid ? R.layout.album_grid_item : R.layout.album_list_item, parent, false);
        AlbumHolder holder = new AlbumHolder(view);
        if (isgrid) {
            // Sizing is done once per holder here, not on every bind, because a reused holder
            // keeps the same layout.
            Utility.setimageview((ImageView) view.findViewById(R.id.album_card), holder.album_cover);
            Utility.setimageview_textmargime(holder.album_name);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        final GalleryPhotoAlbum album = arrayListAlbums.get(position);
        holder.album_name.setText(album.getBucketName());
        // The cover is decoded at 1/8 of its size; a card needs no more.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 8 keeps one pixel in 8 along each side, so a 4000x3000 photo decodes to
        // 500x375, about 1/64 of the memory.
        options.inSampleSize = 8;
        // decodeFile returns null for a file it cannot read or decode, and a null bitmap leaves
        // the cover empty.
        holder.album_cover.setImageBitmap(BitmapFactory.decodeFile(album.getData(), options));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target class comes from the album screen, so when Videoes_Album_Activity
                // sets album_screen, this same adapter opens Show_All_Album_Video.
                Intent intent = new Intent(context, all_album_image.album_screen);
                intent.putExtra("BUCKETID", album.getBucketId());
                intent.putExtra("BUCKETNAME", album.getBucketName());
                // It is started from the activity rather than a plain Context, so no new-task flag
                // is needed.
                all_album_image.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayListAlbums.size();
    }
}
