/*
 * Serves two uses, chosen by type. Type 0 treats owner as a GifAdapter and payload as a Gif, then
 * passes the gif's path to the adapter's onItemClickListener. Any other type treats owner as a
 * TextView and payload as a FragmentActivity, then calls ViewHelper.highlight with the green
 * color.
 */
package app.click;

import android.view.View;
import android.widget.TextView;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Gif;

import app.util.ViewHelper;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.fragment.app.FragmentActivity;

public final class GifActionClickListener implements View.OnClickListener
{
    public final int type;
    public final Object owner;
    public final Object payload;
    public GifActionClickListener(Object owner, Object payload, int type)
    {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(View view)
    {
        // Nothing checks the casts at construction. If type does not match the argument classes,
        // the tap throws ClassCastException.
        switch (type)
        {
            case 0:
                GifAdapter gifAdapter = (GifAdapter)owner;
                Gif gif = (Gif)payload;

                Function1<? super String, Unit> valueCallback = gifAdapter.onItemClickListener;

                if (valueCallback != null)
                {
                    valueCallback.invoke(gif.getPath());
                }
                break;
            default:
                TextView textView = (TextView)owner;
                FragmentActivity mainActivity = (FragmentActivity)payload;
                ViewHelper.highlight(textView, R.color.green, mainActivity);
                break;
        }
    }

}
