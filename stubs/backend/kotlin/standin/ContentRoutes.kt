package standin

class ContentRoutes(backend: Backend) : Routes(backend)
