package standin

class ShopRoutes(backend: Backend) : Routes(backend) {
    companion object {
        fun hasSubscription(state: State, user: User, categoryId: Int): Boolean = false
    }
}
