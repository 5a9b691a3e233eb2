/*
 * Pages through a member's demand list for its view through two entry points that hit the same
 * selectDemandInfoList endpoint: one for the first load and one for loading more. On code 101 both
 * parse the whole reply into MemberDemandEntity. They differ only in the tag they send, 1 for a
 * first load and 2 for a further page, so the view can tell which path a list came from. A failed
 * request also reports to the view, with the same busy message and tag 102 as a 102 reply, so the
 * view hears back on code 101, on 102 and on failure.
 */
package com.pelmevex.app194772.presenter.impl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app194772.api.manager.RetrofitHelper;
import com.pelmevex.app194772.model.entity.MemberDemandEntity;
import com.pelmevex.app194772.model.impl.MemberDemandListAModelImpl;
import com.pelmevex.app194772.model.inter.IMemberDemandListAModel;
import com.pelmevex.app194772.presenter.inter.IMemberDemandListAPresenter;
import com.pelmevex.app194772.view.inter.IMemberDemandListAView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MemberDemandListAPresenterImpl implements IMemberDemandListAPresenter {
    private String TAG = "MemberDemandListAPresenterImpl";
    private IMemberDemandListAView mIMemberDemandListAView;
    private IMemberDemandListAModel mIMemberDemandListAModel;

    public MemberDemandListAPresenterImpl(IMemberDemandListAView iMemberDemandListAView){
        mIMemberDemandListAView = iMemberDemandListAView;
        mIMemberDemandListAModel = new MemberDemandListAModelImpl();
    }

    /**
     * pageSize and pageNum are passed to the server unchanged. No range check is done here.
     */
    @Override
    public void selectDemandInfoList(int pageSize, int pageNum) {
        Log.e(TAG,"------->获取用户需求列表");
        // Example: a view that asks for pageSize 10 and pageNum 1 gets that page back with tag 1,
        // while the same numbers passed through loadDataList would come back with tag 2.
        RetrofitHelper.getInstance().getRetrofitService().selectDemandInfoList(pageSize,pageNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG,"--onNext---41-->获取用户需求列表:"+value);
                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){

                            // The whole body, code included, is mapped onto MemberDemandEntity, so
                            // its fields are matched against the top-level keys of the reply.
                            MemberDemandEntity memberDemandEntity = JSON.parseObject(value,MemberDemandEntity.class);
                            mIMemberDemandListAView.response(memberDemandEntity,1);

                        }else if(code.equals("102")){

                            mIMemberDemandListAView.response("系统繁忙~",102);

                        }
                    }

                    // A failure sends the busy message with tag 102, for the initial load and
                    // load-more alike.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->getHomeAllData"+e);
                        mIMemberDemandListAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->getHomeAllData");
                    }
                });
    }

    /**
     * Same request and parsing as selectDemandInfoList; only the log text and the tag 2 on success
     * differ. The caller chooses pageNum, since nothing here advances it.
     */
    @Override
    public void loadDataList(int pageSize, int pageNum) {
        Log.e(TAG,"------->获取用户需求列表加载更多");
        RetrofitHelper.getInstance().getRetrofitService().selectDemandInfoList(pageSize,pageNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        Log.e(TAG,"--onNext---41-->获取用户需求列表加载更多:"+value);
                        String code = JSONObject.parseObject(value).getString("code");
                        if(code.equals("101")){

                            MemberDemandEntity memberDemandEntity = JSON.parseObject(value,MemberDemandEntity.class);
                            mIMemberDemandListAView.response(memberDemandEntity,2);

                        }else if(code.equals("102")){

                            mIMemberDemandListAView.response("系统繁忙~",102);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"--onError----->getHomeAllData"+e);
                        // A failed further page also sends tag 102 rather than a load-more tag, so
                        // the tag alone does not show whether a first load or a further page
                        // failed.
                        mIMemberDemandListAView.response("系统繁忙~",102);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG,"--onComplete----->getHomeAllData");
                    }
                });

    }
}
