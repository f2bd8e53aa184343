/*
 * Runs a six-card flip draw in a grid. While indexes is empty, each cell shows a card back, and
 * tapping one calls OkhttpRequest.flipLottery with that position and highlights the tapped cell.
 * Meanwhile getView stores each cell's views and fresh flip animators in static six-slot lists.
 * Once the static index and indexes hold a result, the static flop fills every cell with the card
 * named in the comma-separated order, flips all six and toasts the won card. With a non-empty
 * order string, the grid shows the faces directly with the won card highlighted.
 */
package com.taldania.ishare.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldania.ishare.R;
import com.taldania.ishare.base.ToastUtils;
import com.taldania.ishare.retrofit.OkhttpRequest;
import com.taldania.ishare.retrofit.bean.SignIn;
import com.taldania.ishare.utils.StringUtils;
import com.taldania.ishare.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FlopAdapter extends BaseAdapter {

    /**
     * All state is static, so every new FlopAdapter overwrites the list, context and result seen
     * by the static flop method and by earlier instances.
     */
    private static List<SignIn.Card> mList, mList2 = new ArrayList<>();
    private static Context context;
    private static Activity activity;
    public static int index;
    public static String indexes;
    private static AnimatorSet mRightOutSet;
    private static AnimatorSet mLeftInSet;
    private static List<AnimatorSet> animatorSetList1 = new ArrayList<>();
    private static List<AnimatorSet> animatorSetList2 = new ArrayList<>();
    private static List<View> viewList1 = new ArrayList<>();
    private static List<View> viewList2 = new ArrayList<>();
    private static List<TextView> textViewList = new ArrayList<>();
    private static List<ImageView> imageViewList = new ArrayList<>();

    private OkhttpRequest okhttpRequest = new OkhttpRequest();
    /**
     * Holds the order string split at commas; entry k is the card index shown in cell k, so flop
     * and getView need at least six entries.
     */
    static String[] indexStr = new String[6];

    public FlopAdapter(Context context, List<SignIn.Card> mList, int i, String j) {
        this.context = context;
        this.activity = (Activity) context;
        this.mList = mList;
        indexes = j;
        index = i;
        // An index below 0 skips splitting; which path getView takes depends only on whether
        // indexes is empty.
        if (i > -1) {
            indexStr = indexes.split(",");
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {

            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_flop, null);
            holder.image_flop = view.findViewById(R.id.image_flop);
            holder.iamge_type = view.findViewById(R.id.iamge_type);
            holder.rl_flop = view.findViewById(R.id.rl_flop);
            // A camera distance of density times 16000 keeps both faces from being clipped or
            // heavily distorted in perspective while they rotate.
            final float scale = context.getResources().getDisplayMetrics().density;
            float distance = 8000 * 2;
            holder.ll_type = view.findViewById(R.id.ll_type);
            holder.ll_type.setCameraDistance(scale * distance);
            holder.tv_type = view.findViewById(R.id.tv_type);

            holder.image_flop.setCameraDistance(scale * distance);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Measure passes return the view unbound, so they add nothing to the six-slot lists that
        // flop indexes.
        if (((MyGridView) viewGroup).measuring) {
            return view;
        }
        if (!StringUtils.isEmpty(indexes)) {
            // trim lets the order string carry spaces, e.g. "3, 0, 5, 1, 4, 2" puts card 3 in cell
            // 0 and card 5 in cell 2; with index 5, cell 2 gets the f9e388 background.
            holder.tv_type.setText(mList.get(Integer.parseInt(indexStr[position].trim())).getName());
            Glide.with(context).load(mList.get(Integer.parseInt(indexStr[position].trim())).getPicUrl()).into(holder.iamge_type);
            holder.image_flop.setVisibility(View.GONE);
            if (Integer.parseInt(indexStr[position].trim()) == index) {
                holder.ll_type.setBackgroundColor(context.getResources().getColor(R.color.f9e388));
            }
        } else {
            // When six cells are already stored, the next round of getView calls starts the lists
            // afresh, so they hold one entry per cell for flop.
            if (textViewList.size() == 6) {
                textViewList.clear();
                imageViewList.clear();
                animatorSetList1.clear();
                animatorSetList2.clear();
                viewList1.clear();
                viewList2.clear();
            }
            textViewList.add(holder.tv_type);
            imageViewList.add(holder.iamge_type);
            viewList1.add(holder.image_flop);
            viewList2.add(holder.ll_type);
            // New animator sets are loaded for each cell because flop later gives each set its own
            // target.
            setAnimators();
            final ViewHolder finalHolder = holder;
            // The out set disables the cell's click as the flip starts, and the in set disables it
            // again when the flip ends, so the flipped cell stops taking taps.
            mRightOutSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    finalHolder.rl_flop.setClickable(false);
                }
            });

            animatorSetList1.add(mRightOutSet);

            mLeftInSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    finalHolder.rl_flop.setClickable(false);

                }
            });

            animatorSetList2.add(mLeftInSet);

            final ViewHolder holder1 = holder;
            holder.rl_flop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps count only while index is below 0, i.e. before a result is stored; the
                    // request receives the tapped cell's position.
                    if (index < 0) {
                        okhttpRequest.flipLottery(position);
                        holder1.ll_type.setBackgroundColor(context.getResources().getColor(R.color.f9e388));
                    }
                }
            });
        }
        return view;
    }

    /**
     * Needs the result in the static indexes and index, plus six cells stored by getView,
     * beforehand; for each cell i it sets the face from the card at indexStr[i], then starts the
     * out animator on the card back and the in animator on the face.
     */
    public static void flop() {
        indexStr = indexes.split(",");
        for (int i = 0; i < 6; i++) {
            textViewList.get(i).setText(mList.get(Integer.parseInt(indexStr[i].trim())).getName());
            Glide.with(context).load(mList.get(Integer.parseInt(indexStr[i].trim())).getPicUrl()).into(imageViewList.get(i));
            animatorSetList1.get(i).setTarget(viewList1.get(i));
            animatorSetList2.get(i).setTarget(viewList2.get(i));
            animatorSetList1.get(i).start();
            animatorSetList2.get(i).start();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Names mList.get(index), the card chosen by the stored result, 1500 ms after the
                // flips start.
                ToastUtils.showToast(context, "恭喜你获得" + mList.get(index).getName());
            }
        }, 1500);
    }

    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.anim_in);
    }

    private class ViewHolder {
        private TextView tv_type;
        private ImageView iamge_type;
        private ImageView image_flop;
        private LinearLayout ll_type;
        private RelativeLayout rl_flop;
    }

    public void notifyDataSetChanged(List<SignIn.Card> mList) {

        if (mList != null && mList.size() > 0) {
            this.mList = mList;
            notifyDataSetChanged();
        } else {
            // A null list is stored as an empty one, so getCount stays safe.
            this.mList = mList != null ? mList : new ArrayList<SignIn.Card>();
            notifyDataSetChanged();
        }
    }

    /**
     * 生成不重复的随机数
     *
     * @param randomVal 随机范围
     * @param arrSize   所需个数
     * @param zeroBased 是否从0开始
     */
    public Integer[] random(int randomVal, int arrSize, boolean zeroBased) throws IllegalAccessException {
        // With fewer values in the range than requested, the array could never fill without
        // repeats, so it throws before looping.
        if (randomVal < arrSize) {
            throw new IllegalAccessException("randomVal can't less than arrSize");
        }

        if (randomVal <= 0) {
            throw new IllegalAccessException("randomVal should more than 0");
        }

        //返回的整型数组
        Integer arr[] = new Integer[arrSize];

        //已取出的个数
        int arrIndex = 0;

        // Draws until arrSize distinct values are stored, redrawing on any repeat; e.g. random(6,
        // 3, false) draws from 1 to 6 and could return [4, 1, 6].
        do {
            //随机数
            int number = new Random().nextInt(randomVal);

            if (!zeroBased) {
                // Shifting by one turns the range 0 to randomVal-1 into 1 to randomVal.
                number++;
            }

            //标记随机数是否重复
            boolean isRepeat = false;

            if (arrIndex > 0) {
                //循环判断是否有重复
                for (int i = arrIndex - 1; i >= 0; i--) {
                    // Comparing an int with an Integer unboxes arr[i], so values are compared
                    // numerically, not by reference.
                    if (number == arr[i]) {
                        isRepeat = true;
                        break;
                    }
                }
            }

            //如果与数组的数不重复，则放在数组中
            if (!isRepeat) {
                arr[arrIndex++] = number;
            }
        } while (arrIndex != arrSize);

        return arr;
    }

}
