/*
 * Feeds a RecyclerView with promoted apps: each row shows an app's name and its icon loaded from
 * an image URL through Glide, and tapping the row opens the app's link. Every row uses the
 * caller's layout and one fixed size, applied to its cv_main frame on each bind.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.R;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.modal.S_AppList;
import com.bumptech.glide.b_2;
import com.bumptech.glide.i_2;

import java.util.ArrayList;

import w1.f_2;

public class S_ApplistAdapter extends RecyclerView.g_2<S_ApplistAdapter.AppListViewHolder> {
    Context context;
    ArrayList<S_AppList> appLists = new ArrayList<>();
    /**
     * Inflated for every row; it must contain cv_main, txtName and imgLogo for the view holder to
     * find.
     */
    int layoutId;
    LayoutInflater layoutInflater;
    /**
     * Size given to every row's cv_main frame, in pixels or a LayoutParams constant such as
     * MATCH_PARENT.
     */
    int width,height;

    public S_ApplistAdapter(Context context, int layoutId, ArrayList<S_AppList> appLists,int width,int height) {
        this.context = context;
        this.layoutId = layoutId;
        // Kept by reference, so the caller's later edits to the list show once the adapter is
        // notified.
        this.appLists = appLists;
        layoutInflater = LayoutInflater.from(context);
        this.width=width;
        this.height=height;
    }

    @NonNull
    @Override
    public AppListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppListViewHolder(layoutInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AppListViewHolder holder, final int position) {
        // Params are set again on each bind because holders are recycled across positions.
        holder.cv_main.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        // Selecting the TextView lets long names scroll when the layout gives it a marquee
        // ellipsize.
        holder.txtAppName.setSelected(true);
        holder.txtAppName.setText(appLists.get(position).getAppName());
        // Loads the entry's image URL as a bitmap into ivApp, with the launcher icon resource
        // passed in the request options.
        i_2<Bitmap> requestBuilder = b_2.t(context).j();
        requestBuilder.C0(appLists.get(position).getAppImage());
        requestBuilder.b(new f_2().d().a0(R.mipmap.ic_launcher)).z0(holder.ivApp);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If no installed app handles the link, the exception is caught and the toast
                    // is shown.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(position).getAppUrl())));

                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return appLists.size();
    }


    class AppListViewHolder extends RecyclerView.d0_2 {
        TextView txtAppName;
        ImageView ivApp;
        FrameLayout cv_main;

        public AppListViewHolder(@NonNull View itemView) {
            super(itemView);
            cv_main = itemView.findViewById(R.id.cv_main);
            txtAppName = itemView.findViewById(R.id.txtName);
            ivApp = itemView.findViewById(R.id.imgLogo);
        }
    }
}
