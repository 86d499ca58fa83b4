package databinding

/*
 * The chat conversation's row bindings under the layouts' names (io.ixteto.DataBinderMapperImpl
 * binds item_chat_detail_header to ProfileBinding4, item_chat_receive_image to UserAvatarBinding,
 * item_chat_receive_message to ChatMessageBinding, item_chat_send_image to MediaItemBinding and
 * item_chat_send_message to ChatMessageBinding2; these are their bases).
 */
typealias ItemChatDetailHeaderBinding = app.binding.ProfileBase
typealias ItemChatReceiveImageBinding = app.binding.ProfileHeaderBinding4
typealias ItemChatReceiveMessageBinding = app.binding.ChatMessageBase
typealias ItemChatSendImageBinding = app.binding.MediaItemBindingBase
typealias ItemChatSendMessageBinding = app.binding.ChatMessageBindingBase
