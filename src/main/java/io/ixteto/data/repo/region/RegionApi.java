/*
 * Declares three suspend calls. Two page through country and province lists for a language and a
 * String type, and one sends country and province codes for a Boolean result.
 */
package io.ixteto.data.repo.region;

import io.ixteto.core.data.model.BaseResult;
import io.ixteto.core.data.model.CountryEntity;
import io.ixteto.core.data.model.ProvinceEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface RegionApi {
    Object getCountryList(@NotNull String lang, int page, @NotNull String type, @NotNull Continuation<? super BaseResult<? extends List<CountryEntity>>> $result);
    /**
     * Argument order differs from getCountryList: here page comes last, after countryId and type.
     */
    Object getProvinceList(@NotNull String lang, int countryId, @NotNull String type, int page, @NotNull Continuation<? super BaseResult<? extends List<ProvinceEntity>>> $result);
    Object setRegion(@NotNull String countryCode, @NotNull String provinceCode, @NotNull Continuation<? super BaseResult<Boolean>> $result);
}
