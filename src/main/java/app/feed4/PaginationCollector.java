/*
 * Flow collector that records one loaded page of emojis, gifs or stickers in the view model and
 * forwards its items as an effect. Each emit overwrites the matching total and bumps the matching
 * page counter on the view model. Those counters therefore count the pages emitted through
 * collectors of that type. The effect also carries whether the page came back with no items.
 */
package app.feed4;

import app.inbox2.EmojiAdapterData;

import app.inbox2.StickerAdapterData;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;


import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import java.util.Collection;

import java.util.List;

public final class PaginationCollector implements FlowCollector {

    public final int type;
    public final StickerViewModel viewModel;

    public PaginationCollector(StickerViewModel stickerViewModel, int i) {
        this.type = i;
        this.viewModel = stickerViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                EmojiAdapterData it = (EmojiAdapterData) obj;
                StickerViewModel stickerViewModel = this.viewModel;
                // The total is replaced on every page, so the figure from the latest page wins.
                stickerViewModel.emojisTotal = it.getMeta().getTotal();
                stickerViewModel.emojisPage++;
                stickerViewModel.sendEffect(new GetEmojisEffect(it.getData(), it.getData().isEmpty()));
                break;
            case 1:
                StickerAdapterData stickerAdapterData = (StickerAdapterData) obj;
                StickerViewModel stickerViewModel2 = this.viewModel;
                stickerViewModel2.gifsTotal = stickerAdapterData.getPagination().getTotal_count();
                stickerViewModel2.gifsPage++;
                stickerViewModel2.sendEffect(new GetGifsEffect(stickerAdapterData.getData(), stickerAdapterData.getData().isEmpty()));
                break;
            default:
                StickerAdapterData stickerAdapterData2 = (StickerAdapterData) obj;
                StickerViewModel stickerViewModel3 = this.viewModel;
                stickerViewModel3.stickersTotal = stickerAdapterData2.getPagination().getTotal_count();
                List list;
                // Pre-increment: with stickersPage at 0 the counter becomes 1 and the Gallery item
                // is prepended; from 1 it becomes 2 and the raw data is used as is.
                if (++stickerViewModel3.stickersPage == 1) {
                    // the first page also gets the extra leading item
                    Collection collection = (Collection) CollectionsKt.listOf(new Gallery(""));
                    list = CollectionsKt.plus(collection, (Iterable) stickerAdapterData2.getData());
                } else {
                    list = stickerAdapterData2.getData();
                }
                // The empty flag checks the raw page data, so a first page with no stickers still
                // reports empty even though the list holds the Gallery item.
                stickerViewModel3.sendEffect(new GetStickersEffect(list, stickerAdapterData2.getData().isEmpty()));
                break;
        }
        return Unit.INSTANCE;
    }
}
