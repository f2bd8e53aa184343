/*
 * Shows up to two recommended documents in a RecyclerView, each with its title without extension,
 * a file-type icon, a read count and, for some types, a thumbnail. onCreateViewHolder inflates the
 * row, and the holder registers itself as the row's click listener. onBindViewHolder hands the
 * document to bindView. Taps are reported through the optional OnDocumentClickListener with the
 * document at the holder's current adapter position.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.RecommendDocument;
import com.taldania.ishare.utils.FileUtils;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.RoundImageView;
import com.utils.image.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class RecommendDocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RecommendDocument> documents = new ArrayList<>();

    private Context context;

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnDocumentClickListener listener;

    public RecommendDocumentAdapter(Context context, List<RecommendDocument> documents) {
        this.context = context;
        // Keeps the list passed in as is, so later changes the caller makes to it appear on the
        // next bind.
        this.documents = documents;
    }

    @Override
    public int getItemCount() {
        // Caps the list at two rows: five documents show as two, one document as one.
        return documents.size() > 2 ? 2 : documents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendDocument document = documents.get(position);
        bindView((DocumentViewHolder) holder, document);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_stack_document, parent, false);
        return new DocumentViewHolder(view);
    }

    private void bindView(DocumentViewHolder viewHolder, RecommendDocument document) {
        viewHolder.nameText.setText(FileUtils.stripExtension(document.getTitle()));
        viewHolder.iconImage.setImageResource(FileUtils.getFileIcon(document.getExtra1()));
        viewHolder.infoText.setText(document.getItem_read_cnt() + "阅读");
        // The thumbnail's visibility is set on every path because holders are recycled.
        // Spreadsheet types get a fixed picture. Presentation types load the cover URL with a
        // placeholder and are hidden when there is no cover. All other types hide it.
        if (FileUtils.getFileIcon(document.getExtra1()) == R.drawable.home_xls) {
            viewHolder.thumbnailImage.setVisibility(View.VISIBLE);
            viewHolder.thumbnailImage.setImageResource(R.drawable.icon_xls_pic);
        } else if (FileUtils.getFileIcon(document.getExtra1()) == R.drawable.home_ppt) {
            if (!StringUtils.isEmpty(document.getCover_url())) {
                viewHolder.thumbnailImage.setVisibility(View.VISIBLE);
                ImageHelper.loadImagePlaceholder(context, document.getCover_url(),
                        viewHolder.thumbnailImage, R.drawable.defalut_feature_document, R.drawable.defalut_feature_document);
            } else {
                viewHolder.thumbnailImage.setVisibility(View.GONE);
            }
        } else {
            viewHolder.thumbnailImage.setVisibility(View.GONE);
        }
    }

    public void setOnDocumentClickListener(OnDocumentClickListener listener) {
        this.listener = listener;
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout infoLayout;  //信息

        TextView nameText;  //名称

        ImageView iconImage;  //文件图标

        TextView infoText;  //阅读多少次

        TextView goodText;  //点赞

        RoundImageView thumbnailImage;

        DocumentViewHolder(View itemView) {
            super(itemView);
            infoLayout = itemView.findViewById(R.id.ll_docment_info);
            nameText = itemView.findViewById(R.id.tv_name);
            iconImage = itemView.findViewById(R.id.iv_icon);
            infoText = itemView.findViewById(R.id.tv_info);
            goodText = itemView.findViewById(R.id.tv_good);
            thumbnailImage = itemView.findViewById(R.id.image_thumbnail);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the position at tap time rather than bind time, so the right document is
            // reported after items move. A position of NO_POSITION, as for a holder being removed,
            // or a missing listener makes the tap do nothing.
            int position = DocumentViewHolder.this.getAdapterPosition();
            if (RecommendDocumentAdapter.this.listener != null && position != RecyclerView.NO_POSITION) {
                RecommendDocumentAdapter.this.listener
                        .onDocumentClick(documents.get(position));
            }
        }

    }

    public interface OnDocumentClickListener {

        void onDocumentClick(RecommendDocument document);

    }

}
