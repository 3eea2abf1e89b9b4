package standin

class TestRoutes(backend: Backend) : Routes(backend)
