/*
 * Wraps one Sound as a data-class value that implements ChannelResultCallbacks.
 */
package app.ixderen

import io.ixteto.core.data.model.Sound

data class DeleteItem(val sound: Sound) : ChannelResultCallbacks
