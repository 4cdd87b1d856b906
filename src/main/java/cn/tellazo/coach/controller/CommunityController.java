/*
 * Exposes the community server calls as RxJava Observables for code running on the Android UI.
 * Every method builds the same chain: it gets the endpoint from the inherited getHttpService(),
 * wraps any request object with the inherited createRequest(), subscribes on the io scheduler,
 * moves emissions to the Android main thread, and then applies the inherited transformer() through
 * compose. The class declares no fields of its own, and each call builds a new chain, so calls
 * don't depend on one another's order here. Lists and details come back as the bean classes, while
 * most action calls yield a String.
 */
package cn.tellazo.coach.controller;

import cn.tellazo.coach.bo.AddArticleCommentRequestBO;
import cn.tellazo.coach.bo.AddReportRequestBO;
import cn.tellazo.coach.bo.ArticleCommentListRequestBO;
import cn.tellazo.coach.bo.ChangeFollowStatusRequestBO;
import cn.tellazo.coach.bo.CommonPostListRequestBO;
import cn.tellazo.coach.bo.CommunityCategoryListRequestBO;
import cn.tellazo.coach.bo.CommunityMemberListRequestBO;
import cn.tellazo.coach.bo.CreateArticleRequestBO;
import cn.tellazo.coach.bo.CreateCommunityRequestBO;
import com.dk.yoga.bo.PageSizeBO;
import cn.tellazo.coach.bo.CommunityListRequestBO;
import cn.tellazo.coach.bo.SavePersonInfoRequestBO;
import cn.tellazo.coach.model.ArticleCommentPageBean;
import cn.tellazo.coach.model.CommunityCategoryPageBean;
import cn.tellazo.coach.model.CommunityDetailPageBean;
import cn.tellazo.coach.model.DaKaPageInfoBean;
import cn.tellazo.coach.model.MemberListPageBean;
import cn.tellazo.coach.model.MyFollowedPostListPageBean;
import cn.tellazo.coach.model.NextVideoArticleInfoBean;
import cn.tellazo.coach.model.PersonPageDetailBean;
import cn.tellazo.coach.model.PostDetailInfoBean;
import cn.tellazo.coach.model.RecommendCommunityBean;
import cn.tellazo.coach.model.RecommendCommunityPageBean;

import com.dk.yoga.controller.BaseController;
import com.dk.yoga.model.AliOssModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * Extends BaseController to reuse its service accessor, request wrapper and result transformer;
 * nothing in this class caches, retries or combines calls, so each returned Observable carries
 * only the chain built by its own method.
 */
public class CommunityController extends BaseController {
    /**
     * Wraps the list request with createRequest before calling communityList; subscribeOn puts the
     * upstream subscription on the io scheduler, and because observeOn comes before compose,
     * operators that transformer adds get emissions on the main thread unless transformer changes
     * schedulers itself.
     */
    public Observable<RecommendCommunityPageBean> getRecommendCommunityList(CommunityListRequestBO recommendCommunitylistRequestBO) {
        return getHttpService().communityList(createRequest(recommendCommunitylistRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Same chain as the recommended list, but against communityCategoryList with a category
     * request, yielding a CommunityCategoryPageBean.
     */
    public Observable<CommunityCategoryPageBean> getCommunityTypeList(CommunityCategoryListRequestBO communityCategoryListRequestBO) {
        return getHttpService().communityCategoryList(createRequest(communityCategoryListRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Uses the same request type and page type as getRecommendCommunityList but calls
     * myCommunityList, so one consumer can handle the results of both calls.
     */
    public Observable<RecommendCommunityPageBean> getMyCommunityList(CommunityListRequestBO recommendCommunityListRequestBO) {
        return getHttpService().myCommunityList(createRequest(recommendCommunityListRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Unlike the request-object calls, the map goes to changeJoinStatus as is, without
     * createRequest, so the caller must put in whatever keys the endpoint expects.
     */
    public Observable<String> changeJoinStatus(Map<String, String> stringStringMap) {
        return getHttpService().changeJoinStatus(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Passes the raw community id straight to the service; no null or empty check is made here, so
     * any such value reaches the endpoint unchanged.
     */
    public Observable<CommunityDetailPageBean> getCommunityDetail(String communityId) {
        return getHttpService().getCommunityDetail(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Wraps the member-list request with createRequest; getFansList and getFocusList reuse the
     * same request type and MemberListPageBean result.
     */
    public Observable<MemberListPageBean> getCommunityMemberList(CommunityMemberListRequestBO communityMemberListRequestBO) {
        return getHttpService().getCommunityMemberList(createRequest(communityMemberListRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Follow changes are sent as a wrapped request object, and the String result is passed through
     * transformer like every other action here.
     */
    public Observable<String> changeFollowStatus(ChangeFollowStatusRequestBO changeFollowStatusRequestBO) {
        return getHttpService().changeFollowStatus(createRequest(changeFollowStatusRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Takes the shared PageSizeBO paging object instead of a community-specific request, and
     * returns the same page type as getPostList.
     */
    public Observable<MyFollowedPostListPageBean> getMyFollowedPostList(PageSizeBO pageParamRequestBO) {
        return getHttpService().getMyFollowedPostList(createRequest(pageParamRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .compose(observable -> transformer(observable));
    }

    /**
     * Uses a CommonPostListRequestBO wrapped by createRequest and returns the same
     * MyFollowedPostListPageBean as the followed-post list.
     */
    public Observable<MyFollowedPostListPageBean> getPostList(CommonPostListRequestBO recommendPostListRequestBO) {
        return getHttpService().getPostList(createRequest(recommendPostListRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Fetches a person's page by the given id; getPersonInfo below takes no id and returns the
     * same PersonPageDetailBean type.
     */
    public Observable<PersonPageDetailBean> getPersonPageInfo(String id) {
        return getHttpService().getPersonPageInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Takes no argument, so the endpoint alone decides which profile is returned.
     */
    public Observable<PersonPageDetailBean> getPersonInfo() {
        return getHttpService()
                .getPersonInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }


    /**
     * Sends the edited profile fields wrapped by createRequest; the result is a String, not an
     * updated PersonPageDetailBean.
     */
    public Observable<String> savePersonInfo(SavePersonInfoRequestBO savePersonInfoRequestBO) {
        return getHttpService()
                .savePersonInfo(createRequest(savePersonInfoRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }


    /**
     * Returns an AliOssModel from the base model package, fetched through the same
     * io-to-main-thread chain as the community calls.
     */
    public Observable<AliOssModel> getAliOssConfig() {
        return getHttpService()
                .getAliOssConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Wraps the new article's fields with createRequest and returns a String result.
     */
    public Observable<String> createArticle(CreateArticleRequestBO createArticleRequestBO) {
        return getHttpService()
                .createArticle(createRequest(createArticleRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }


    /**
     * Like and dislike are separate endpoints keyed by the same article id, so the caller picks
     * which one to call from the state it holds.
     */
    public Observable<String> likeArticle(String articleId) {
        return getHttpService()
                .likeArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Counterpart of likeArticle, built the same way with the id passed unchanged.
     */
    public Observable<String> dislikeArticle(String articleId) {
        return getHttpService()
                .dislikeArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Looks up one article by id and yields a PostDetailInfoBean.
     */
    public Observable<PostDetailInfoBean> articleDetail(String id) {
        return getHttpService()
                .articleDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * createCommunity and updateCommunity take the same CreateCommunityRequestBO and differ only
     * in the endpoint they call.
     */
    public Observable<String> createCommunity(CreateCommunityRequestBO createCommunityRequestBO) {
        return getHttpService()
                .createCommunity(createRequest(createCommunityRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Same request type as createCommunity, sent to updateCommunity instead.
     */
    public Observable<String> updateCommunity(CreateCommunityRequestBO createCommunityRequestBO) {
        return getHttpService()
                .updateCommunity(createRequest(createCommunityRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Pages through an article's comments with a wrapped ArticleCommentListRequestBO.
     */
    public Observable<ArticleCommentPageBean> articleCommentList(ArticleCommentListRequestBO articleCommentListRequestBO) {
        return getHttpService()
                .articleCommentList(createRequest(articleCommentListRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }


    /**
     * Passes the article id unchanged to deleteArticle.
     */
    public Observable<String> deleteArticle(String id) {
        return getHttpService()
                .deleteArticle(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Passes its single id argument unchanged to the deleteComment endpoint.
     */
    public Observable<String> deleteComment(String articleId) {
        return getHttpService()
                .deleteComment(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Takes no argument and yields the endpoint's String result through the usual chain.
     */
    public Observable<String> getQRCodeUrl() {
        return getHttpService()
                .getQRCodeUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Passes the coachId unchanged to deleteMember; no community id is sent by this method.
     */
    public Observable<String> deleteMember(String coachId) {
        return getHttpService()
                .deleteMember(coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Wraps the comment request with createRequest before sending it to addArticleComment.
     */
    public Observable<String> addArticleComment(AddArticleCommentRequestBO addArticleCommentRequestBO) {
        return getHttpService()
                .addArticleComment(createRequest(addArticleCommentRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));

    }

    /**
     * Comment like and dislike mirror the article pair: two endpoints keyed by the same comment
     * id.
     */
    public Observable<String> likeComment(String commentId) {
        return getHttpService()
                .likeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));

    }

    /**
     * Counterpart of likeComment, passing the id unchanged.
     */
    public Observable<String> dislikeComment(String commentId) {
        return getHttpService()
                .dislikeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Wraps the report request with createRequest and returns a String result.
     */
    public Observable<String> addReport(AddReportRequestBO addReportRequestBO) {
        return getHttpService()
                .addReport(createRequest(addReportRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * The person id travels as its own argument next to the wrapped paging request; getFocusList
     * below sends the same pair to a different endpoint.
     */
    public Observable<MemberListPageBean> getFansList(String id, CommunityMemberListRequestBO
            communityMemberListRequestBO) {
        return getHttpService()
                .getFansList(id, createRequest(communityMemberListRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Same arguments and result type as getFansList, sent to getFocusList.
     */
    public Observable<MemberListPageBean> getFocusList(String id, CommunityMemberListRequestBO communityMemberListRequestBO) {
        return getHttpService()
                .getFocusList(id, createRequest(communityMemberListRequestBO))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }


    /**
     * Essence and top markings each have a set and an unset call taking an article id, and each
     * calls a service method whose name ends in Status, such as articleEssenceStatus here.
     */
    public Observable<String> articleEssence(String articleId) {
        return getHttpService()
                .articleEssenceStatus(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Clears the essence marking through articleDisEssenceStatus.
     */
    public Observable<String> articleDisEssence(String articleId) {
        return getHttpService()
                .articleDisEssenceStatus(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }


    /**
     * Sets the top marking through articleTopStatus with the id unchanged.
     */
    public Observable<String> articleTop(String articleId) {
        return getHttpService()
                .articleTopStatus(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Clears the top marking through articleDisTopStatus.
     */
    public Observable<String> articleDisTop(String articleId) {
        return getHttpService()
                .articleDisTopStatus(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }


    /**
     * Returns an ArrayList of RecommendCommunityBean directly rather than a page bean, and takes
     * no paging request.
     */
    public Observable<ArrayList<RecommendCommunityBean>> getLastPostTopic() {
        return getHttpService()
                .getLastPostTopic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * The only method here that takes an int id; String.valueOf converts it before the call, so 42
     * is sent as "42".
     */
    public Observable<NextVideoArticleInfoBean> nextVideoArticleDetail(int articleId) {
        return getHttpService()
                .nextVideoArticleDetail(String.valueOf(articleId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Passes the community id unchanged to deleteCommunity.
     */
    public Observable<String> deleteCommunity(String communityId) {
        return getHttpService()
                .deleteCommunity(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Passes startTime through as a string; nothing here parses or formats it, so the caller must
     * supply the form the endpoint expects.
     */
    public Observable<DaKaPageInfoBean> getDaKaData(String startTime) {
        return getHttpService()
                .getDaKaData(startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

    /**
     * Sends both bounds as given; nothing here checks that startTime comes before endTime.
     */
    public Observable<String> getDaKaBackground(String startTime, String endTime) {
        return getHttpService()
                .getDaKaBackground(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(observable -> transformer(observable));
    }

}
