package com.example.tridentmacbookpro.pickmelocals.utils

/**
 * Chat kinds. [store_Customer] and [admin_Customer] are Messages_Master Chat_Type values;
 * [adminChat] is ChatActivity's "flag" extra for the support chat (its default, 1, is the order
 * chat with the store).
 */
object ChatTypeMetaDataId {
    const val store_Customer = 1
    const val admin_Customer = 2
    const val adminChat = 2
}
