/*
 * Shows a list of LanguageOption entries as RecyclerView rows, and after any tap exactly one
 * option is flagged as selected. The constructor wraps the caller's listener, and every row holder
 * gets that wrapper. A tap flows from the binding's click handler to ViewHolder.onClick_container
 * and then to the wrapper. The wrapper clears every option's flag, sets the tapped one and only
 * then passes the position to the caller. Rows read the flags again each time they are bound.
 */
package movistar.msp.player.playback;

import android.app.Activity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import es.belbefen.yomvi.R;

import java.util.List;

import movistar.msp.player.utils.Logger2;
import movistar.msp.player.playback.model.LanguageOption;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder>
{
    private static final String TAG = "StreamApp " + DialogAdapter.class.getSimpleName();

    private List<LanguageOption> items;
    private Activity activity;
    private SelectionHost.SelectionListener selectionListener;



    public DialogAdapter(Activity activity, List<LanguageOption> items, final SelectionHost.SelectionListener selectionListener)
    {
        this.activity   = activity;
        this.items      = items;

        // Only this wrapper is stored, and the caller's listener is reached through it, so the
        // selection flags are already updated when the caller hears of the click.
        this.selectionListener = new SelectionHost.SelectionListener()
        {
            @Override
            public void onClick(int position)
            {
                // Al clicar la opcion, hay que deseleccionar todas las demás...

                DialogAdapter.this.clearSelection();

                // items is the constructor argument, the same list object the adapter holds, so
                // this flag change is seen by later binds of that row.
                LanguageOption optionSelected = items.get(position);
                optionSelected.setSelected(true);

                // Se notifica la posicion al listener externo.
                selectionListener.onClick(position);


            }
        };

    }


    /**
     * Leaves no option selected; the wrapper sets the tapped option's flag right after this runs.
     */
    private void clearSelection()
    {
        for (int i = 0; i<items.size(); i++)
        {
            LanguageOption optionSelected = items.get(i);
            optionSelected.setSelected(false);
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        LanguageOption option = items.get(position);
        viewHolder.bindItem(position,option);


    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout parameters are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item,parent, false);

        ViewHolder viewHolder = new ViewHolder(activity, itemView, selectionListener);
        return viewHolder;

    }




    /**
     * Holds one row's views; the three package-visible fields are filled by
     * DialogAdapter$ViewHolder_ViewBinding, which also calls onClick_container when the row
     * container is tapped.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        // Vistas asignadas por DialogAdapter$ViewHolder_ViewBinding
        TextView value;

        ConstraintLayout cl_container_list_item;

        Button bt_selector;

        private SelectionHost.SelectionListener selectionListener;
        private Activity activity;
        private View itemView;


        public ViewHolder(Activity activity, View itemView, SelectionHost.SelectionListener selectionListener) {


            super(itemView);

            this.activity   = activity;
            this.itemView   = itemView;


            // Asocia las vistas a los atributos
            ButterKnife.bind(this, this.itemView);

            this.selectionListener = selectionListener;

        }


        public void bindItem(final int position, final LanguageOption option)
        {

            this.value.setText(option.getLang().getLanguage());

            // Si el contenido está seleclcionado, su botón tambien
            this.bt_selector.setEnabled(option.isSelected());

            // Para que una celda sea gris y la otra blanca.
            if (position%2 == 0){
                // Even positions get the light gray colour and odd ones white, so rows 0, 2 and 4
                // are gray and rows 1 and 3 are white.
                this.cl_container_list_item.setBackgroundColor(activity.getResources().getColor(R.color.gray_more_light));
            }else{
                this.cl_container_list_item.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }

        }



        public void onClick_container(View view)
        {
            Logger2.info(TAG, "Se ha clickeado la row: " + getAdapterPosition());
            // The position is read at tap time rather than captured in bindItem, so it stays
            // current if rows have moved since they were bound.
            selectionListener.onClick(getAdapterPosition());
        }




    }

}
