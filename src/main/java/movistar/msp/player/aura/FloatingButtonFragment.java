/*
 * A fragment that shows a floating image button and forwards its taps to a FloatingButtonListener
 * set from outside. a(LayoutInflater, …) inflates the layout and binds the views, and W() releases
 * that binding; a0() then shows the button and its background. a(Context) accepts only contexts
 * that implement FragmentInteractionListener. newInstance stores two strings under param1 and
 * param2, the keys that c(Bundle) looks up.
 */
package movistar.msp.player.aura;

import a.b.g.a.j;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import movistar.msp.player.utils.Logger;

public class FloatingButtonFragment extends j {

    /*------------------------------------------------------------------------------------------------------------------------*/
    /*---------- Attributes --------------------------------------------------------------------------------------------------*/
    /*------------------------------------------------------------------------------------------------------------------------*/
    private static final String TAG = FloatingButtonFragment.class.getSimpleName();

    /**
     * These fields are package-private because the generated binding assigns them directly; they
     * stay null until a(LayoutInflater, …) binds them and become null again after W() unbinds.
     */
    ImageButton ib_aura_float;
    View view_aura_float_background;
    /**
     * Set in a(LayoutInflater, …) and used in W(), so W() depends on the view having been created
     * first.
     */
    private Unbinder unbinder;

    //Listener
    private FloatingButtonListener listener;

    /*------------------------------------------------------------------------------------------------------------------------*/
    /*---------- Constructors ------------------------------------------------------------------------------------------------*/
    /*------------------------------------------------------------------------------------------------------------------------*/
    public FloatingButtonFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into one Bundle, under the keys param1 and param2.
     */
    public static FloatingButtonFragment newInstance(String param1, String param2) {
        Logger.d(TAG, "+");
        FloatingButtonFragment fragment = new FloatingButtonFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.m(args);
        return fragment;
    }

    @Override
    public void W() {
        Logger.d(TAG, "+");
        super.W();
        // Unbinding clears the two view fields, and a second unbind throws, so W() must run once
        // per inflated view.
        unbinder.unbind();
    }

    @Override
    public void X() {
        Logger.d(TAG, "+");
        super.X();
    }

    /*------------------------------------------------------------------------------------------------------------------------*/
    /*---------- Override ----------------------------------------------------------------------------------------------------*/
    /*------------------------------------------------------------------------------------------------------------------------*/
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(TAG, "+");
        // Inflate the layout for this fragment
        View view = inflater.inflate(es.belbefen.yomvi.R.layout.fragment_floating_button, container, false);
        // ButterKnife.bind creates FloatingButtonFragment_ViewBinding for this view, which fills
        // both fields and routes taps to onclick_ib_aura_float.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    public interface FloatingButtonListener {
        void onFloatingButtonClick();
    }

    public interface FragmentInteractionListener {
    }

    @Override
    public void a(Context context) {
        Logger.d(TAG, "+");
        super.a(context);
        // Attaching to a context that does not implement FragmentInteractionListener throws a
        // RuntimeException.
        if (context instanceof FragmentInteractionListener) {
            FragmentInteractionListener listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }




    /**
     * Can be called at any time, and passing null turns the button into a no-op.
     */
    public void setListener(FloatingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void a0() {
        Logger.d(TAG, "+");
        super.a0();
        // Needs the views bound by a(LayoutInflater, …) and not yet released by W(); otherwise
        // these fields are null.
        ib_aura_float.setVisibility(View.VISIBLE);
        view_aura_float_background.setVisibility(View.VISIBLE);
    }


    @Override
    public void c(Bundle savedInstanceState) {
        Logger.d(TAG, "+");
        super.c(savedInstanceState);
        if (p() != null) {
            p().getString("param1");
            p().getString("param2");
        }
    }

    public void onclick_ib_aura_float() {
        Logger.d(TAG, "+");
        // A tap that arrives before setListener has been called, or after it was given null, does
        // nothing.
        if (listener == null) return;

        listener.onFloatingButtonClick();
    }

}
