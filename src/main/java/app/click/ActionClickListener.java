package app.click;

import android.view.View;
import android.widget.TextView;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Gif;

import app.util.ViewHelper;
import l6.z5_2;

/**
 * One listener class for two actions, chosen by type. owner and payload must match the type, or
 * the casts throw ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener
{
    public final int type;
    public final Object owner;
    public final Object payload;
    public ActionClickListener(Object owner, Object payload, int type)
    {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view)
    {
        switch (type)
        {
            // owner is a GifAdapter and payload the Gif. The callback is read at click time, so
            // one set after binding still applies.
            case 0:
                GifAdapter gifAdapter = (GifAdapter)owner;
                Gif gif = (Gif)payload;
                z5_2.i(gifAdapter, "this$0");

                kb.l_2<? super String, bb.k_2> valueCallback = gifAdapter.onItemClickListener;

                if (valueCallback != null)
                {
                    valueCallback.j(gif.getPath());
                }
                break;
            // Any type other than 0 expects a TextView as owner and an activity as payload.
            default:
                TextView textView = (TextView)owner;
                androidx.fragment.app.s_2 mainActivity = (androidx.fragment.app.s_2)payload;
                z5_2.i(textView, "$gifs");
                z5_2.i(mainActivity, "$mainActivity");
                ViewHelper.applyTextColor(textView, R.color.green, mainActivity);
                break;
        }
    }

}
