/*
 * Declares calls yielding version info, QnA types and entries, blocked users and an OTP string,
 * plus posts for QnA, feed view option, block and language code, all in the Kotlin coroutine
 * convention where the Continuation receives the result and the returned Object is that result or
 * the suspension marker. Results come wrapped in BaseResult; uploadQnaImage resolves to Unit, so
 * it carries no payload. postQna resolves to a String, while the other post calls and
 * deleteBlockUser resolve to Boolean.
 */
package io.ixteto.data.repo.setting;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.QnA;
import io.ixteto.core.data.model.Type;
import io.ixteto.core.data.model.VersionInfo;
import io.ixteto.core.data.model.response.BlockUser;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface SettingRepository {


    // 앱 버전 체크 API
    Object checkVersion(
            @NotNull
            Continuation<? super BaseResult<VersionInfo>> continuation);

    // 1:1 문의사항 구분 리스트 조회
    Object getQnaTypeList(
            @NotNull
            Continuation<? super BaseResult<? extends List<Type>>> continuation);

    // 1:1 문의사항 이미지 업로드
    Object uploadQnaImage(
            @NotNull
            String contentType,
            @NotNull
            String originalFileName,
            @NotNull
            Continuation<? super BaseResult<Unit>> continuation);

    // 1:1 문의사항 등록 API
    Object postQna(
            @NotNull
            String title,
            @NotNull
            String content,
            boolean isChecked,
            @NotNull
            Continuation<? super BaseResult<String>> continuation);

    // 1:1 문의 사항 조회
    Object getQnaList(
            @NotNull
            Continuation<? super BaseResult<? extends List<QnA>>> continuation);

    // 피드뷰 옵션 설정하기
    Object postFeedViewOption(
            @NotNull
            String feedViewOption,
            @NotNull
            Continuation<? super BaseResult<Boolean>> continuation);

    // 차단 유저 조회 API
    Object getBlockUsers(
            @NotNull
            Continuation<? super BaseResult<? extends List<BlockUser>>> continuation);

    // 단일 차단 유저 API
    Object postBlockUser(
            int id,
            @NotNull
            Continuation<? super BaseResult<Boolean>> continuation);

    /**
     * Takes no argument besides the continuation; the outcome is a BaseResult<Boolean>.
     */
    Object postLanguageCode(
            @NotNull
            Continuation<? super BaseResult<Boolean>> continuation);

    /**
     * Resolves to a String inside BaseResult and, like postLanguageCode, needs no input.
     */
    Object getSettingAuthOtp(
            @NotNull
            Continuation<? super BaseResult<String>> continuation);

    // 차단 해제
    Object deleteBlockUser(
            int id,
            @NotNull
            Continuation<? super BaseResult<Boolean>> continuation);
}
