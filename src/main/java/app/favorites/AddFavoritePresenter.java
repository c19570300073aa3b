/*
 * Turns a recent order into a named favorite on an IO thread and reports the outcome to the
 * attached view on the main thread. addFavorite shows progress, then saveFavorite builds a
 * Completable. That Completable stores the created favorite in the favoriteOrder field and reloads
 * recent orders. Its subscriber hides progress, then dismisses the view or shows the error. Every
 * view call is skipped when getValue() returns null, and the subscription is handed to
 * addSubscription.
 */
package app.favorites;

import app.base.BaseViewModel;
import app.ordering.FavoritesManager;

import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import db.DataSource;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import logging.Logger;

public class AddFavoritePresenter extends BaseViewModel
{
  //region Content
  FavoriteOrder favoriteOrder;
//endregion

  //region Functionality
  private void saveFavorite(final String name, final RecentOrder recentOrder)
  {
    Completable.create(new Completable.OnSubscribe()
    {
      @Override
      public void call(CompletableSubscriber subscriber)
      {
        try
        {
          favoriteOrder=FavoritesManager.getInstance().createFavorite(recentOrder,name);
          // The returned recent orders are discarded. A throw here still fails the whole save even
          // though the favorite was already created.
          FavoritesManager.getInstance().getRecentOrders(DataSource.OriginalData);
          subscriber.onCompleted();
        }
        catch(Throwable e)
        {
          Logger.error(e);
          // The error is logged first, then passed to onError below.
          subscriber.onError(e);
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableSubscriber()
    {
      @Override
      public void onCompleted()
      {
        // The view may have detached while the IO work ran, so it is checked again on the main
        // thread.
        if(getValue()!=null)
        {
          ((AddFavoriteView)getValue()).hideProgress();
          ((AddFavoriteView)getValue()).dismiss();
        }
      }

      @Override
      public void onError(Throwable e)
      {
        if(getValue()!=null)
        {
          ((AddFavoriteView)getValue()).hideProgress();
          ((AddFavoriteView)getValue()).showError((Exception)e);
        }
      }

      @Override
      public void onSubscribe(Subscription d)
      {
        // The subscription is handed to the base class through addSubscription as soon as it
        // exists.
        addSubscription(d);
      }
    });
  }

  public void addFavorite(String name, RecentOrder recentOrder)
  {
    if(getValue()!=null)
    {
      ((AddFavoriteView)getValue()).showProgress();
    }
    saveFavorite(name,recentOrder);
  }

//endregion
}
