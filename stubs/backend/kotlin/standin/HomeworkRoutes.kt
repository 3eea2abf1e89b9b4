package standin

class HomeworkRoutes(backend: Backend) : Routes(backend)
