/*
 * Feeds a RecyclerView with chat room messages. Each row is inflated from the chatroom list-item
 * layout, and its holder copies the message content into a text view. The list passed to the
 * constructor is held by reference, not copied, so a caller that changes it must notify the
 * adapter itself.
 */
package com.melvelin.app.alilive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.app.alilive.R;
import com.melvelin.app.alilive.bean.ChatroomItemBean;

import java.util.List;

public class ChatroomListAdapter extends RecyclerView.Adapter<ChatroomListAdapter.MViewHolder>{

    private Context mContext;
    private List<ChatroomItemBean> mDatas;

    /**
     * datas may be null. getItemCount then reports zero rows, so onBindViewHolder is never called
     * against it.
     */
    public ChatroomListAdapter(Context context, List<ChatroomItemBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnItemClickedListener(RecyclerItemClickedListener listener) {
        OnItemClickedListener = listener;
    }
    private RecyclerItemClickedListener OnItemClickedListener;
    private interface RecyclerItemClickedListener {
        void onRecyclerItemClicked(View clickedView, int eventType, int clickedPosition);
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while RecyclerView does the attaching.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_item_chatroom, parent,false);
        return new MViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // RecyclerView keeps position below getItemCount, so get stays in range as long as every
        // list change is notified.
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        if(mDatas==null) {
            return 0;
        }
        return mDatas.size();
    }

    /**
     * This returns the default, so every row shares one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * With the default, rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImgUsericon;
        private TextView mTxtContent;

        public MViewHolder(View convertView) {
            super(convertView);
            // The views are looked up once per holder and reused on every rebind.
            mImgUsericon = (ImageView)convertView.findViewById(R.id.mImgUsericon);
            mTxtContent = (TextView)convertView.findViewById(R.id.mTxtContent);
        }

        public void bindData(ChatroomItemBean bean) {
            // bean must not be null. Only the content text is refreshed here.
            mTxtContent.setText(bean.getContent());
        }

    }
}
