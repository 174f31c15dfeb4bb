/*
 * Fragment base class that forwards its lifecycle to a Mosby FragmentMvpDelegate, which creates
 * and attaches the presenter and treats this fragment as the MVP view. Each lifecycle override
 * calls super first, then passes the same event and arguments to the delegate. The delegate is
 * created lazily by getViewDelegate, so whichever callback runs first builds it. The delegate
 * reads and stores the presenter through getPresenter and setPresenter, so the presenter field is
 * state shared between the two.
 */
package app.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;

public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends Fragment
        implements MvpDelegateCallback<V, P>, MvpView
{
    public FragmentMvpDelegate<V, P> delegate;

    public P presenter;

    @Override
    public P getPresenter()
    {
        return presenter;
    }

    @Override
    public V getMvpView()
    {
        // The cast is unchecked, so a subclass that does not implement V fails only later, where
        // the returned value is used as V.
        return (V) this;
    }

    @Override
    public void setPresenter(P presenter)
    {
        this.presenter = presenter;
    }

    public FragmentMvpDelegate<V, P> getViewDelegate()
    {
        if (delegate == null) {
            // This fragment is passed both as the delegate callback and as the fragment, and once
            // set, the same delegate serves every later lifecycle call.
            delegate = new FragmentMvpDelegateImpl<>(this, this, true, true);
        }

        return delegate;
    }

    /**
     * The delegate gets the host activity from requireActivity() rather than the given context.
     * This and every other override cast the delegate to FragmentMvpDelegateImpl, so the delegate
     * field must hold that class.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onAttach(requireActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onDestroyView();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onDetach();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentMvpDelegateImpl<V, P>) getViewDelegate()).onViewCreated(view, savedInstanceState);
    }
}
