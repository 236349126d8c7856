/*
 * Presenter for buying a service. activateCard and getBuyUrl each turn on the view's loading
 * state, call ApiManager, and then turn loading off and route the result to the view. Both map
 * errors the same way: a failed response whose first error has code 20 becomes a new
 * UnauthorizedException, any other failure shows that error's data, and a thrown error goes to
 * showError unchanged. Each callback checks isViewAttached first, so a view detached mid-request
 * gets no updates.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.exception.UnauthorizedException;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.BuyServiceView;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class BuyServicePresenter extends BasePresenter<BuyServiceView> {

    @Inject
    public BuyServicePresenter(ApiManager manager, Bus bus) {
        super(manager, bus);
    }

    public void activateCard(String uid, String activation_code){
        if(isViewAttached())
            getView().showLoading(true);

        getApiManager().activateCard(uid, activation_code).subscribe(response -> {
            if (isViewAttached()) {
                getView().showLoading(false);
                if(response.isSuccess()){
                    getView().showSuccessDialog();
                }else{
                    // Only the first error in the list is read. For example, codes [20, 5] give
                    // UnauthorizedException, while [5, 20] show the data of the code-5 error.
                    if(response.getErrors().get(0).getCode() == 20){
                        getView().showError(new UnauthorizedException());
                    }else{
                        getView().showError(response.getErrors().get(0).getData());
                    }
                }
            }
        },throwable -> {
            if (isViewAttached()) {
                getView().showLoading(false);
                getView().showError(throwable);
            }
        });
    }

    public void getBuyUrl(String serviceId, String uid,boolean recurring){
        if(isViewAttached())
            getView().showLoading(true);

        // The subscription is not kept, so this presenter has no way to cancel the request.
        // recurring is passed through unchanged.
        getApiManager().getBuyUrl(serviceId, uid,recurring).subscribe( buyUrl -> {
             if(isViewAttached()){
                 getView().showLoading(false);
                 if(buyUrl.isSuccess()){
                     getView().setBuyUrl(buyUrl.getBuyUrl());
                 }else{
                     if(buyUrl.getErrors().get(0).getCode() == 20){
                         getView().showError(new UnauthorizedException());
                     }else{
                         getView().showError(buyUrl.getErrors().get(0).getData());
                     }
                 }
             }
        }, throwable -> {
                 if(isViewAttached()){
                     getView().showLoading(false);
                     getView().showError(throwable);
                 }
        });
    }


}
