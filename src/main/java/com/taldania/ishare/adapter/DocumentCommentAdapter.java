/*
 * Binds each document comment to a row showing nickname, formatted creation time, content, a star
 * row and an avatar. The content view is hidden when StringUtils reports it empty. The score
 * string is parsed into a count that sizes a new StarScoreAdapter, so a score of "4" yields four
 * star items in a horizontal list. The avatar loads through Glide, with the same default image
 * used as placeholder and on error. Any exception during binding is swallowed, which can leave a
 * row partly filled.
 */
package com.taldania.ishare.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.DocumentComment;
import com.taldania.ishare.utils.DateUtils;
import com.taldania.ishare.utils.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 资料评论
 */
public class DocumentCommentAdapter extends BaseQuickAdapter<DocumentComment, BaseViewHolder> {

    /**
     * Used to build the horizontal layout manager and to scope the Glide request.
     */
    private Context context;

    public DocumentCommentAdapter(Context context) {
        super(R.layout.item_document_comment);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DocumentComment comment) {
        try {
            holder.setText(R.id.tv_user_nick_name, comment.getNickName())
                    .setText(R.id.tv_create_time, DateUtils.formatTime(comment.getCreateTime()))
                    .setText(R.id.tv_comment_content, comment.getContent());
            // Passing true to setGone hides the content view, so comments without text take no
            // space.
            holder.setGone(R.id.tv_comment_content, StringUtils.isEmpty(comment.getContent()));
            // The score arrives as a string; a non-numeric or null value is shown as no stars.
            int score = 0;
            try {
                score = Integer.parseInt(comment.getScore());
            } catch (NumberFormatException e) {
            }
            // A new star adapter and layout manager are made on every bind, so a recycled row
            // never keeps the previous comment's stars.
            StarScoreAdapter adapter = new StarScoreAdapter(R.layout.item_star_score, score);
            ((RecyclerView) holder.getView(R.id.rl_star_score)).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) holder.getView(R.id.rl_star_score)).setAdapter(adapter);

            Glide.with(context).load(comment.getPhotoPicURL()).placeholder(R.drawable.ic_me_avatar_whi)
                    .error(R.drawable.ic_me_avatar_whi).into(((ImageView) holder.getView(R.id.user_avatar)));
        } catch (Exception e) {
        }
    }
}
