package app.mvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import d.d.a.d.b_2;
import d.d.a.d.c_2;
import d.d.a.d.d.d_2;
import d.d.a.d.d.e_2;

/**
 * Base fragment that is its own MVP view and forwards every lifecycle callback to a delegate after
 * calling super, so the delegate always sees the framework state already updated.
 */
public abstract class BaseMvpFragment<V extends c_2, P extends b_2<V>>
        extends Fragment
        implements e_2<V, P>, c_2
{
    public d.d.a.d.d.c_2<V, P> delegate;

    public P presenter;

    @Override
    public P getPresenter()
    {
        return presenter;
    }

    @Override
    public V getMvpView()
    {
        // Unchecked cast; it holds only because subclasses implement V, since this class itself is
        // only known to be a c_2.
        return (V) this;
    }

    @Override
    public void setPresenter(P presenter)
    {
        this.presenter = presenter;
    }

    /**
     * Created lazily on first use, so any lifecycle callback, even onAttach, finds a delegate; the
     * same instance is reused afterwards.
     */
    public d.d.a.d.d.c_2<V, P> getViewDelegate()
    {
        if (delegate == null) {
            // This fragment is passed twice, as the first two constructor arguments.
            delegate = new d_2<>(this, this, true, true);
        }

        return delegate;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ((d_2<V, P>) getViewDelegate()).a(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ((d_2<V, P>) getViewDelegate()).a(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ((d_2<V, P>) getViewDelegate()).b(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        ((d_2<V, P>) getViewDelegate()).e();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ((d_2<V, P>) getViewDelegate()).f();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        ((d_2<V, P>) getViewDelegate()).g();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        ((d_2<V, P>) getViewDelegate()).h();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((d_2<V, P>) getViewDelegate()).i();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        ((d_2<V, P>) getViewDelegate()).c(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        ((d_2<V, P>) getViewDelegate()).j();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        ((d_2<V, P>) getViewDelegate()).k();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ((d_2<V, P>) getViewDelegate()).a(view, savedInstanceState);
    }
}
