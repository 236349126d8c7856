/*
 * Loads the service catalog for the current user and turns it into one flat list for the view, and
 * also fetches purchase URLs. getServices reads the user id from SettingsApp, runs the request on
 * the io scheduler and handles the reply on the main thread. On success it gives the view both the
 * catalog and the list built by getAllProgram: one header entry of type 0 followed by programs of
 * type 1. Navigation actions post bus events instead of calling the view. detachView cancels a
 * pending services request before the base class detaches.
 */
package com.dralavo.elektroservice.ui.presenter;

import com.dralavo.elektroservice.App;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.events.UserHomeEvents;
import com.dralavo.elektroservice.events.UserServicesEvents;
import com.dralavo.elektroservice.exception.UnauthorizedException;
import com.dralavo.elektroservice.model.Program;
import com.dralavo.elektroservice.model.api.AllServices;
import com.dralavo.elektroservice.model.api.Catalog;
import com.dralavo.elektroservice.net.ApiManager;
import com.dralavo.elektroservice.ui.presenter.base_presenter.BasePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ServicesView;
import com.dralavo.elektroservice.utils.SettingsApp;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServicesPresenter extends BasePresenter<ServicesView> {

    /**
     * Fallback text, read once at construction, shown whenever a buy-URL failure carries a timeout
     * or empty message.
     */
    private String mServerError = App.getContext().getString(R.string.server_error_exception_message);
    /**
     * Only the services request is kept here, so detachView can cancel it; the buy-URL request is
     * not stored.
     */
    private Subscription getServicesSubscription;

    @Inject
    public ServicesPresenter(ApiManager apiManager, Bus bus) {
        super(apiManager, bus);
    }

    public void getServices(int density) {
        if (isViewAttached()) {
            getView().showLoading(true);
        }
        String userId = SettingsApp.getInstance().getUserId();
        getServicesSubscription = getApiManager().getAllService(userId, density)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (isViewAttached()) {
                                getView().showLoading(false);
                                if (response.isSuccess()) {
                                    // A null result means the response had no catalog; loading is
                                    // already hidden, and no content or error is shown.
                                    if (getAllProgram(response) != null) {
                                        getView().setCatalog(response.getCatalogs());
                                        getView().setData(getAllProgram(response));
                                        getView().showContent();
                                    }
                                } else if (response.getErrors().get(0).getCode() == 20) {
                                    getView().showError(new UnauthorizedException(), false);
                                } else {
                                    getView().showError(response.getErrors().get(0).getData());
                                }
                            }
                        },
                        error -> {
                            if (isViewAttached()) {
                                getView().showError(error);
                            }
                        });
    }

    public void callUserServices(Catalog catalog) {
        getBus().post(new UserHomeEvents.UserCallClientServiceEvent(catalog));
    }

    /**
     * Uses the loading dialog rather than the inline loading state, and sets no schedulers, so
     * threading is whatever the ApiManager call provides.
     */
    public void getBuyUrl(String programId, String userId, boolean onlyAbonplata) {
        if (isViewAttached()) {
            getView().showLoadingDialog(true);
        }
        getApiManager().getBuyUrl(programId, userId, onlyAbonplata)
                .subscribe(response -> {
                            if (isViewAttached()) {
                                getView().showLoadingDialog(false);
                                if (response.isSuccess()) {
                                    getView().setBuyUrl(response.getBuyUrl());
                                } else {
                                    // A "timeout" or empty server message is replaced by the
                                    // generic server error. This test runs before the code-20
                                    // test, so an unauthorized error with empty text also shows
                                    // the generic message.
                                    if (response.getErrors().get(0).getData().equals("timeout") || response.getErrors().get(0).getData().isEmpty()) {
                                        getView().showError(mServerError);
                                    } else if (response.getErrors().get(0).getCode() == 20) {
                                        getView().showError(new UnauthorizedException(), false);
                                    } else {
                                        getView().showError(response.getErrors().get(0).getData());
                                    }
                                }
                            }
                        },
                        error -> {
                            if (isViewAttached()) {
                                getView().showLoadingDialog(false);
                                // The same rule applies to transport failures: a null, empty or
                                // "timeout" message shows mServerError, and anything else is
                                // passed on as the Throwable.
                                if (error.getMessage() == null || error.getMessage().equals("timeout") || error.getMessage().isEmpty()) {
                                    getView().showError(mServerError);
                                } else {
                                    getView().showError(error);
                                }
                            }
                        });
    }

    public void callBuyService(Catalog catalog) {
        getBus().post(new UserServicesEvents.UserCallBuyService(catalog));
    }

    public void callHowThisWork() {
        getBus().post(new UserHomeEvents.UserHowItWorkEvent(true));
    }


    public void callProgramDetailed(Program program, String catalogName) {
        getBus().post(new UserServicesEvents.UserCallProgramDetailed(program, catalogName));
    }

    // Builds the list with the catalog header first (type 0), followed by its programs (type 1)
    private List<Program> getAllProgram(AllServices allServices) {
        // Returns null when the response has no catalog, which getServices treats as nothing to
        // show. For example, a catalog with two programs gives three entries, with the header
        // first.
        List<Program> list = new ArrayList<>();
        list.clear();
        if(allServices.getCatalogs()==null){
            return null;
        }
        Catalog catalog = allServices.getCatalogs();
        Program catalogItem = new Program();
        catalogItem.setType(0);
        catalogItem.setName(catalog.getName());
        catalogItem.setHeaderIcon(catalog.getHeaderIcon());
        catalogItem.setHeaderColor(catalog.getHeaderColor());
        list.add(catalogItem);

        for (Program program : allServices.getPrograms()) {
            // Sets the type on the response's own Program objects in place rather than on copies.
            program.setType(1);
            list.add(program);
        }
        return list;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The null check covers a detach before any getServices call; an already finished
        // subscription is skipped.
        if (getServicesSubscription!=null && !getServicesSubscription.isUnsubscribed()) {
            getServicesSubscription.unsubscribe();
        }
        super.detachView(retainInstance);
    }
}
