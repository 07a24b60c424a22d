package mt.cydalin.baselibrary.base

/**
 * Marker for the views that a BasePresenter serves; the presenter binds its requests to the
 * view's lifecycle when the view is an Rx activity or fragment.
 */
interface BaseView
