/*
 * Inflates a comment section layout into this frame and looks up the comment count text, the
 * comment list and the load-more button. The list gets a vertical linear layout manager, and the
 * button's clicks go to this view's onClick.
 */
package com.taldania.ishare.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.ishare.R;
import com.taldania.ishare.retrofit.bean.model.DocumentComment;

import java.util.List;

public class DocumentCommentView extends FrameLayout implements View.OnClickListener {
    private TextView commentCountView;
    private RecyclerView commentList;
    private Button loadMoreButton;

    public DocumentCommentView(@NonNull Context context, List<DocumentComment> commentList) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_document_comment, this);
        commentCountView = findViewById(R.id.tv_comment_num);
        this.commentList = findViewById(R.id.rv_comment);
        loadMoreButton = findViewById(R.id.tv_load_more);

        loadMoreButton.setOnClickListener(this);
        // this.context is assigned at the top of the constructor, so it is already set here even
        // though its field is declared further down.
        this.commentList.setLayoutManager(new LinearLayoutManager(this.context));

    }

    private Context context;

    @Override
    public void onClick(View v) {

    }
}
