/*
 * Shows Document entries in a RecyclerView, each as a card with a name, a formatted timestamp and
 * a "more" icon. The list lives in an AsyncListDiffer, which compares old and new lists with
 * DocumentDiffCallback off the main thread and then notifies this adapter. Item count and binding
 * both read the differ's current list, so new data must be submitted to the differ, not to the
 * adapter. Row taps send the document's path to onItemClickListener, and icon taps send the icon
 * view and the document to onMoreClickListener. Both listeners are optional and are read at click
 * time.
 */
package app.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderex.gurru.recoverydata.R;
import com.dalderex.gurru.recoverydata.data.db.entities.Document;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.databinding.DocumentItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;

public final class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {
    /**
     * Holds the list that is shown. Submitting a new list here makes the differ send item-level
     * change notifications to this adapter.
     */
    public final AsyncListDiffer<Document> differ;

    /**
     * Receives the path of a tapped row. When it is null, row taps do nothing.
     */
    public Function1<? super String, Unit> onItemClickListener;

    /**
     * Receives the "more" icon view, usable as an anchor, and the row's document. When it is null,
     * icon taps do nothing.
     */
    public Function2<? super View, ? super Document, Unit> onMoreClickListener;

    public DocumentAdapter() {
        final DocumentDiffCallback diffCallback = new DocumentDiffCallback();
        // Passing this adapter makes the differ send insert, remove, move and change notifications
        // straight to it.
        this.differ = new AsyncListDiffer<>(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView passes a position in 0..getItemCount()-1 of this same current list.
        final Document document = this.differ.getCurrentList().get(position);
        final DocumentItemBinding binding = holder.binding;
        binding.title.setText(document.getName());
        TextView dateTimeView = binding.dateTime;
        // The value goes straight into java.util.Date, so it is read as epoch milliseconds.
        long dateTime = document.getDateTime();
        SimpleDateFormat simpleDateFormat;
        Date date = new Date(dateTime);

        // The same-day check compares day, month and year, so 5 Mar of last year is not today.
        simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

        String itemDay = simpleDateFormat.format(date);
        // Both values use the same pattern and locale, so equal strings mean the same calendar day
        // in the device time zone. For example, an item at 09:15 and a current time of 18:00 on
        // the same date give identical strings.
        String today = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));

        SimpleDateFormat simpleDateFormat2;
        Date date2 = new Date(dateTime);

        // Items from today show only the time, older ones also the day
        if (itemDay.equals(today))
        {
            // Uses a 12-hour clock with an AM/PM marker, e.g. "09:15 AM"; the marker text depends
            // on the locale.
            simpleDateFormat2 = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        }
        else
        {
            // This pattern has no year, e.g. "05 Mar, 09:15 AM".
            simpleDateFormat2 = new SimpleDateFormat("dd MMM, hh:mm aa", Locale.getDefault());
        }

        String dateText = simpleDateFormat2.format(date2);
        Intrinsics.checkNotNullExpressionValue(dateText, "{\n            sdf = Simp… sdf.format(dt)\n        }");
        dateTimeView.setText(dateText);
        // The "more" icon opens the item menu anchored on itself; a tap on the row opens the file.
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The field is read when the icon is tapped, not when the row is bound, so a
                // listener assigned after binding still applies.
                Function2<? super View, ? super Document, Unit> function2 = DocumentAdapter.this.onMoreClickListener;

                if (function2 != null)
                {
                    ImageView imageView = binding.more;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.more");
                    // document is the item captured at this bind. Each bind replaces the listener,
                    // so a recycled row reports its newest item.
                    function2.invoke(imageView, document);
                }
            }
        });

        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Function1<? super String, Unit> valueCallback = DocumentAdapter.this.onItemClickListener;

                if (valueCallback != null)
                {
                    // Only the path is passed on, not the Document.
                    valueCallback.invoke(document.getPath());
                }
            }
        });
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_adapter, parent, false);

        // missingId always holds the id being looked up, so the exception names the first child
        // that is missing.
        int missingId = R.id.dateTime;

        TextView dateTime = (TextView) ViewBindings.findChildViewById(view, R.id.dateTime);
        if (dateTime != null)
        {
            missingId = R.id.icon;

            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null)
            {
                missingId = R.id.more;

                ImageView more = (ImageView) ViewBindings.findChildViewById(view, R.id.more);
                if (more != null)
                {
                    missingId = R.id.title;

                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null)
                    {
                        // The layout root is cast to CardView, so any other root type throws
                        // ClassCastException.
                        return new DocumentViewHolder(new DocumentItemBinding((CardView) view, dateTime, icon, more, title));
                    }
                }
            }
        }

        // Reached when any one of the four children is absent. The message gives the resource name
        // held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class DocumentViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Created once per holder and reused on every bind, so child views are not looked up
         * again.
         */
        public final DocumentItemBinding binding;
        public DocumentViewHolder(DocumentItemBinding documentItemBinding)
        {
            super(documentItemBinding.root);
            this.binding = documentItemBinding;
        }
    }
}
