/*
 * Fills layout_water_ques_item rows for a ListView through LGBaseAdapter, one row per
 * WaterQuestionInfo.
 */
package com.fenvetor.watermarkdog.adapter;

import android.content.Context;

import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.base.LGBaseAdapter;
import com.fenvetor.watermarkdog.base.LGBaseViewHolder;
import com.fenvetor.watermarkdog.entity.WaterQuestionInfo;

import java.util.List;

public class WaterQuestionAdapter extends LGBaseAdapter<WaterQuestionInfo> {

    public WaterQuestionAdapter(Context context, List<WaterQuestionInfo> data) {
        super(context, R.layout.layout_water_ques_item, data);

    }

    @Override
    protected void convert(LGBaseViewHolder helper, WaterQuestionInfo item, int position) {
        // The item's ask text goes into tv_ask and its qes text into tv_ques. The holder finds
        // each view once per recycled row and caches it.
        helper.setText(R.id.tv_ask,item.getAsk());
        helper.setText(R.id.tv_ques,item.getQes());

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

}
